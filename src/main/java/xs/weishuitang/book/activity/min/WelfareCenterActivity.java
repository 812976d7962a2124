/*
 * Runs the daily sign-in screen. initData sets up two four-column grids and the sign button, then
 * getSignInfo loads the day list into the grids and the streak and notice text. sign() posts a
 * sign-in and, when the code is 1, calls getSignInfo again to refresh the screen. Without a stored
 * token, the info load only shows a login hint, and tapping the button goes to nologin.
 */
package xs.weishuitang.book.activity.min;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.adapter.MySignCourtesyAdapter;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.entitty.DayDataBean;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 签到页（推送 page 9 打开）：七日签到分两行（1-4 天、5-7 天）
 */
public class WelfareCenterActivity extends BaseActivity {
    LinearLayout mLinearMainTitleLeft;
    TextView mTextMainTitleCenter;
    TextView mTextMainTitleRight;
    LinearLayout mLinearMainTitleRight;
    ImageView mTopBg;
    TextView mTextDialogContentPlain;
    TextView mTextDialogContent;
    MyRecyclerView mRecyclerSignOne;
    MyRecyclerView mRecyclerSignTwo;
    TextView mSignTextView;

    /**
     * adapterOne shows the first four days, adapterTwo the remaining days; both are filled
     * together in getSignInfo.
     */
    private MySignCourtesyAdapter adapterOne;
    private MySignCourtesyAdapter adapterTwo;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_welfare_center;
    }

    @Override
    protected void initData() {
        mTextMainTitleCenter.setText("每日签到");
        adapterOne = new MySignCourtesyAdapter(this);
        adapterTwo = new MySignCourtesyAdapter(this);
        // Both grids have four columns, so a seven-day list shows as a full row of four and a row
        // of three.
        mRecyclerSignOne.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerSignTwo.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerSignOne.setAdapter(adapterOne);
        mRecyclerSignTwo.setAdapter(adapterTwo);
        mSignTextView.setOnClickListener(v -> sign());
        getSignInfo();
    }

    private void getSignInfo() {
        // Both requests below need a token; with an empty one only the hint text is set and
        // nothing is sent.
        if (TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            mTextDialogContent.setText("登录后签到领书币");
            return;
        }
        RxRequestManager.getInstance().getUserDoSignInfo(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                // The update runs only when code is 1 and the view field is not null; otherwise
                // both grids keep what they showed before.
                if (object.getIntValue("code") == 1 && mRecyclerSignOne != null) {
                    List<DayDataBean> days = object.getJSONArray("data").toJavaList(DayDataBean.class);
                    // Math.min keeps both subList bounds inside the list: with 7 days the split is
                    // [0,4) and [4,7); with 3 days the first grid gets all three and the second
                    // gets the empty range [3,3). The slices are views backed by days.
                    adapterOne.setData(days.subList(0, Math.min(4, days.size())));
                    adapterTwo.setData(days.subList(Math.min(4, days.size()), days.size()));
                }
            }
        });
        // This second request is independent of the first, and each callback updates different
        // views, so the order in which they return does not matter.
        RxRequestManager.getInstance().dailyNotice(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                if (object.getIntValue("code") == 1 && mSignTextView != null) {
                    JSONObject data = object.getJSONObject("data");
                    // Only the exact value "yes" counts as signed; any other value or a missing
                    // key shows the button as not yet signed.
                    boolean signed = "yes".equals(data.getString("is_sign"));
                    // The streak count uses getIntValue, so a missing "days" key shows 0.
                    mTextDialogContent.setText("已连续签到" + data.getIntValue("days") + "天");
                    mTextDialogContentPlain.setText(data.getString("content"));
                    mSignTextView.setText(signed ? "已签到" : "立即签到");
                    // The selected state follows the signed flag, so state-based styling of the
                    // button can change with it.
                    mSignTextView.setSelected(signed);
                }
            }
        });
    }

    private void sign() {
        if (TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            nologin("您尚未登录，是否前往登录？");
            return;
        }
        RxRequestManager.getInstance().postUserDoSign(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                if (object.getIntValue("code") == 1) {
                    // The reward is read from data.money with getIntValue, so a missing key shows
                    // 0 in the toast.
                    ToastUtils.getInstance().showToast("签到成功，获得" + object.getJSONObject("data").getIntValue("money") + "书币");
                    // Reloading after a successful sign-in updates the day grids, the streak text
                    // and the button state.
                    getSignInfo();
                }
            }
        });
    }
}
