/*
 * Shows the user's own feedback entries with pull-to-refresh. Each load asks for page 1 only, and
 * runs on every onResume, so returning from the submit screen shows the new entry. A reply with
 * code 3 goes to nologin; otherwise the list replaces the adapter's rows and an empty list shows
 * the placeholder.
 */
package xs.weishuitang.book.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.adapter.FeedBackMessageAdapter;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.entitty.MyFeedBackData;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.header.MySpringHeader;

/**
 * 意见反馈：我的反馈与回复
 */
public class FeedbackActivity extends BaseActivity {
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    MyRecyclerView recyclerFeedbackMessagesList;
    LinearLayout linearNoHaveMsg;
    TextView textFeedBackEdit;
    SpringView springFeedBack;

    private FeedBackMessageAdapter feedBackAdapter;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("意见反馈");
        feedBackAdapter = new FeedBackMessageAdapter(this);
        recyclerFeedbackMessagesList.setLayoutManager(new LinearLayoutManager(this));
        recyclerFeedbackMessagesList.setAdapter(feedBackAdapter);
        springFeedBack.setHeader(new MySpringHeader());
        // Footer disabled because only page 1 is ever requested; onLoadmore below is empty to
        // match.
        springFeedBack.setEnableFooter(false);
        springFeedBack.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads the same first page, replacing the list.
                getFeedback();
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 提交反馈返回后刷新列表
        getFeedback();
    }

    private void getFeedback() {
        // net_map is shared with other requests, so it is cleared before the page key is set.
        net_map.clear();
        net_map.put("page", "1");
        RxRequestManager.getInstance().postUserGetMyFeedback(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // Code 3 is checked on the raw JSON before mapping to MyFeedBackData, and goes to
                // nologin with no list update.
                if (JSON.parseObject(body).getIntValue("code") == 3) {
                    nologin("");
                    return;
                }
                List<MyFeedBackData.DataBean> list = JSON.parseObject(body, MyFeedBackData.class).getData();
                feedBackAdapter.setData(list);
                // The placeholder shows only for an empty list and is hidden again as soon as a
                // load returns entries.
                linearNoHaveMsg.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFinallyMethod() {
                // Stops the SpringView refresh indicator from onFinallyMethod, so a pull does not
                // leave it spinning.
                springFeedBack.onFinishFreshAndLoad();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.text_feed_back_edit:
                // No result is expected back; onResume reloads the list when the user returns.
                startActivity(new Intent(this, CommintFeedBackActivity.class));
                break;
        }
    }
}
