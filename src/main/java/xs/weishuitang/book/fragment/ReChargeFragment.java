/*
 * Recharge screen that shows the user's coin balance, a grid of charge packages to pick from and
 * the first payment method the server offers. It then places an order and hands the order's WeChat
 * payment fields to the WeChat SDK. initData registers for EventBus and loads packages and payment
 * methods; onDestroyView unregisters. The balance is fetched on every onResume, and again when a
 * payment response event arrives, which also shows a success dialog. An optional book id from the
 * arguments is sent with the order.
 */
package xs.weishuitang.book.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.adapter.RechargeListAdapter;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.entitty.ChargeListData;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 充值：书币套餐与会员，微信支付
 */
public class ReChargeFragment extends BaseFragment {
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    TextView textMyBalanceNum;
    MyRecyclerView recyclerBalanceList;
    TextView textConfirmRecharge;
    TextView textConfirmRechargeTips;
    TextView textConfirmRechargeTips2;
    TextView userIdTextView;

    private RechargeListAdapter rechargeListAdapter;
    /**
     * Book the recharge was started from, or null when opened without one.
     */
    private String bookId;
    /**
     * pay_type of the first payment method from the server; null until that response arrives.
     */
    private String payType;

    public static ReChargeFragment newInstance(String bookId) {
        ReChargeFragment fragment = new ReChargeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book_id", bookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recharge, container, false);
    }

    @Override
    public void initView() {
        // newInstance puts book_id in the arguments; without arguments bookId stays null and the
        // order omits it.
        bookId = getArguments() == null ? null : getArguments().getString("book_id");
        textMainTitleCenter.setText("充值");
        rechargeListAdapter = new RechargeListAdapter(getActivity());
        recyclerBalanceList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerBalanceList.setAdapter(rechargeListAdapter);
        // Single choice: the tapped package gets is_check "1" and every other one "2"; doCharge
        // looks for "1".
        rechargeListAdapter.setOnItemClickListener((position, view) -> {
            List<ChargeListData.DataBean> list = rechargeListAdapter.getDataList();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIs_check(i == position ? "1" : "2");
            }
            rechargeListAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initData() {
        // Pairs with the unregister in onDestroyView; onPayResp only receives events while
        // registered.
        EventBus.getDefault().register(this);
        userIdTextView.setText("ID: " + BaseApplication.getSharedHelper().getUserId());
        RxRequestManager.getInstance().getChargeGetChargeList(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                rechargeListAdapter.setData(JSON.parseObject(body, ChargeListData.class).getData());
            }
        });
        RxRequestManager.getInstance().getChargeGetPayTypeList(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONArray types = JSON.parseObject(body).getJSONArray("data");
                // Only the first method is used; a missing or empty array leaves payType null, and
                // the order then sends an empty pay_type.
                if (types != null && !types.isEmpty()) {
                    payType = types.getJSONObject(0).getString("pay_type");
                    textConfirmRechargeTips.setText("支付方式：" + types.getJSONObject(0).getString("name"));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, e.g. after the payment app closes,
        // so the balance stays current.
        getBalance();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 微信支付成功（WXPayEntryActivity 转来）：显示成功弹框，重新取余额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResp(PayResp resp) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay_success, null);
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(view);
        new WxSucessHolder(view).btnLoginBottom.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // Fetches the balance again so the new coins appear.
        getBalance();
    }

    private void getBalance() {
        // Without a user token no request is made and the balance text keeps its previous value.
        if (TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            return;
        }
        RxRequestManager.getInstance().postUserGetUserInfo(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject data = JSON.parseObject(body).getJSONObject("data");
                if (data != null) {
                    // getIntValue reads a missing coin field as 0.
                    textMyBalanceNum.setText(data.getIntValue("coin") + "书币");
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                getActivity().finish();
                break;
            case R.id.text_confirm_recharge:
                doCharge();
                break;
        }
    }

    private void doCharge() {
        // A missing token shows the login prompt instead of creating an order.
        if (TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            nologin("您尚未登录，是否前往登录？");
            return;
        }
        ChargeListData.DataBean checked = null;
        for (ChargeListData.DataBean item : rechargeListAdapter.getDataList()) {
            // The click handler marks at most one item "1", so this loop finds that item or leaves
            // checked null.
            if ("1".equals(item.getIs_check())) {
                checked = item;
            }
        }
        if (checked == null) {
            ToastUtils.getInstance().showToast("请选择充值金额");
            return;
        }
        net_map.clear();
        net_map.put("charge_id", checked.getId());
        net_map.put("pay_type", payType == null ? "" : payType);
        if (bookId != null) {
            net_map.put("book_id", bookId);
        }
        RxRequestManager.getInstance().postChargeDoCharge(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                // Code 3 is treated as not logged in: the server's message goes into the login
                // prompt and no payment starts.
                if (object.getIntValue("code") == 3) {
                    nologin(object.getString("msg"));
                    return;
                }
                JSONObject order = object.getJSONObject("data");
                // Shows the order id and status before WeChat is opened.
                textConfirmRechargeTips2.setText("订单号：" + order.getString("order_id") + "（" + order.getString("status") + "）");
                // The order's wechat object carries the payment fields that payByWechat copies
                // into PayReq.
                payByWechat(order.getJSONObject("wechat"));
            }
        });
    }

    /**
     * 调起微信支付；没有微信时提示
     */
    public static void payByWechat(JSONObject wechat) {
        PayReq req = new PayReq();
        req.appId = wechat.getString("appid");
        req.partnerId = wechat.getString("partnerid");
        req.prepayId = wechat.getString("prepayid");
        req.packageValue = wechat.getString("package");
        req.nonceStr = wechat.getString("noncestr");
        req.timeStamp = wechat.getString("timestamp");
        req.sign = wechat.getString("sign");
        // A false result from sendReq gets the same toast as WeChat not being installed.
        if (!BaseApplication.getWXapi().isWXAppInstalled() || !BaseApplication.getWXapi().sendReq(req)) {
            ToastUtils.getInstance().showToast("未安装微信，无法完成支付");
        }
    }

    /**
     * 支付成功弹框的视图
     */
    public static class WxSucessHolder {
        /**
         * Filled by ButterKnife.bind in the constructor; onPayResp uses it to close the dialog.
         */
        TextView btnLoginBottom;

        WxSucessHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
