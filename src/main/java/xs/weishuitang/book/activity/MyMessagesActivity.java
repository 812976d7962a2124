/*
 * Lists the user's messages with pull-to-refresh only. initData sets up the adapter and the
 * SpringView, and then getMessages fetches page 1, both at start and on every refresh. A response
 * code of 3 goes to nologin. Otherwise the parsed list replaces the adapter's data, and an empty
 * list shows the no-messages view. onFinallyMethod stops the refresh header.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.adapter.MyMessagesAdapter;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.entitty.UserMessagesData;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.header.MySpringHeader;

/**
 * 我的消息
 */
public class MyMessagesActivity extends BaseActivity {
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    MyRecyclerView recyclerMyMessages;
    LinearLayout linearNoHaveMsg;
    SpringView springMyMessages;

    private MyMessagesAdapter messagesAdapter;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_my_messages;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("我的消息");
        messagesAdapter = new MyMessagesAdapter(this);
        recyclerMyMessages.setLayoutManager(new LinearLayoutManager(this));
        recyclerMyMessages.setAdapter(messagesAdapter);
        springMyMessages.setHeader(new MySpringHeader());
        // The footer is disabled and onLoadmore is empty, so only the first page is ever
        // requested.
        springMyMessages.setEnableFooter(false);
        springMyMessages.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getMessages();
            }

            @Override
            public void onLoadmore() {
            }
        });
        getMessages();
    }

    private void getMessages() {
        // net_map is an inherited field; clearing it first drops any parameters left by an earlier
        // request.
        net_map.clear();
        net_map.put("page", "1");
        RxRequestManager.getInstance().postUserGetMyMessage(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // Code 3 is checked on the raw JSON before typed parsing and returns before the
                // adapter or empty view is touched.
                if (JSON.parseObject(body).getIntValue("code") == 3) {
                    nologin("");
                    return;
                }
                List<UserMessagesData.DataBean> list = JSON.parseObject(body, UserMessagesData.class).getData();
                messagesAdapter.setData(list);
                // The list replaces the adapter's data, so each refresh redraws rather than
                // appends.
                linearNoHaveMsg.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFinallyMethod() {
                springMyMessages.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Takes no view argument and only closes the screen, which makes it the back action.
     */
    public void onViewClicked() {
        finish();
    }
}
