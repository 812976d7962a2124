/*
 * Runs the welfare tab: a sign-in grid, reward tasks and an entry to the exchange center. When
 * logged out, initData resets the page; when logged in, it requests the sign-in grid and the daily
 * status. showState renders that status and passes each task to showTask, which sets the reward
 * and button labels and marks finished tasks through setDone. A selected button counts as done, so
 * onClickView ignores it. Other taps open pages, switch tabs through EventBus, share text or claim
 * rewards, and claims and sign-in call initData to redraw.
 */
package xs.weishuitang.book.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.alertview.AlertView;
import com.coorchice.library.SuperTextView;
import com.lannerio.sent.basic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.ExchangeCenterAcvitity;
import xs.weishuitang.book.activity.LoginActivity;
import xs.weishuitang.book.activity.min.RechargeActivity;
import xs.weishuitang.book.adapter.MySignCourtesyAdapter;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.entitty.DayDataBean;
import xs.weishuitang.book.entitty.event.TabSelect;
import xs.weishuitang.book.entitty.event.TabSelectEvent;
import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.DialogUtils;

/**
 * 福利：七日签到、每日/新手任务（完成的任务 selected，按钮不再响应）、兑换中心入口
 */
public class WelfareCenterFragment extends BaseFragment {
    @BindView(R.id.text_dialog_content_plain)
    TextView mTextDialogContentPlain;
    @BindView(R.id.recycler_sign_one)
    RecyclerView mRecyclerSignOne;
    @BindView(R.id.sign_text_view)
    TextView mSignTextView;
    @BindView(R.id.exchange_sdv)
    ImageView exchange_sdv;
    @BindView(R.id.news_gift_ll)
    LinearLayout news_gift_ll;
    @BindView(R.id.finish_login_gold_tv)
    SuperTextView finish_login_gold_tv;
    @BindView(R.id.finish_notify_open_tv)
    SuperTextView finish_notify_open_tv;
    @BindView(R.id.finish_share_tv)
    SuperTextView finish_share_tv;
    @BindView(R.id.finish_read_time_tv)
    SuperTextView finish_read_time_tv;
    @BindView(R.id.coin_finish_login_gold_tv)
    TextView coin_finish_login_gold_tv;
    @BindView(R.id.coin_finish_add_bookshelf_tv)
    TextView coin_finish_add_bookshelf_tv;
    @BindView(R.id.coin_finish_recharge_gold_tv)
    TextView coin_finish_recharge_gold_tv;
    @BindView(R.id.finish_recharge_gold_tv)
    SuperTextView finish_recharge_gold_tv;
    @BindView(R.id.coin_finish_notify_open_tv)
    TextView coin_finish_notify_open_tv;
    @BindView(R.id.coin_finish_share_tv)
    TextView coin_finish_share_tv;
    @BindView(R.id.coin_finish_read_time_tv)
    TextView coin_finish_read_time_tv;
    @BindView(R.id.finish_add_bookshelf_tv)
    SuperTextView finish_add_bookshelf_tv;
    @BindView(R.id.coin_finish_invite_p_tv)
    TextView coin_finish_invite_p_tv;
    @BindView(R.id.finish_invite_p_tv)
    SuperTextView finish_invite_p_tv;
    @BindView(R.id.invite_code_tv)
    TextView invite_code_tv;
    @BindView(R.id.coin_finish_invite_3p_tv)
    TextView coin_finish_invite_3p_tv;
    @BindView(R.id.finish_invite_3p_tv)
    SuperTextView finish_invite_3p_tv;
    @BindView(R.id.read_time_tv)
    TextView read_time_tv;

    /**
     * Adapter for the sign-in grid, laid out in seven columns and emptied when logged out.
     */
    private MySignCourtesyAdapter signAdapter;
    /**
     * Set from the daily status and put into the invite share text; it stays empty until a status
     * arrives.
     */
    private String inviteCode = "";
    /**
     * Minutes of reading needed before the read task can be claimed; 30 until the daily status
     * replaces it.
     */
    private int readNeed = 30;

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welfare_center, container, false);
    }

    @Override
    public void initView() {
        // EventBus throws when an already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        signAdapter = new MySignCourtesyAdapter(getActivity());
        mRecyclerSignOne.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        mRecyclerSignOne.setAdapter(signAdapter);
        // The exchange center needs login; without it, nologin is called with a prompt instead.
        exchange_sdv.setOnClickListener(v -> {
            if (isLogin()) {
                startActivity(new Intent(getActivity(), ExchangeCenterAcvitity.class));
            } else {
                nologin("您尚未登录，是否前往登录？");
            }
        });
    }

    @Override
    public void initData() {
        // Logged-out path: clears the grid, shows login hints and leaves the login task as an
        // undone button. It then returns without sending any request.
        if (!isLogin()) {
            signAdapter.setData(new ArrayList<>());
            mTextDialogContentPlain.setText("登录后签到领书币");
            mSignTextView.setText("签到");
            finish_login_gold_tv.setText("去登录");
            setDone(finish_login_gold_tv, false);
            return;
        }
        // Two independent requests share net_map; one fills the grid, the other drives showState.
        RxRequestManager.getInstance().getUserDoSignInfo(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                // Skips the update when the grid view is null.
                if (object.getIntValue("code") == 1 && mRecyclerSignOne != null) {
                    signAdapter.setData(object.getJSONArray("data").toJavaList(DayDataBean.class));
                }
            }
        });
        RxRequestManager.getInstance().dailyNotice(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                if (object.getIntValue("code") == 1 && mSignTextView != null) {
                    showState(object.getJSONObject("data"));
                }
            }
        });
    }

    private void showState(JSONObject data) {
        // Only the exact string yes counts as signed; any other value, including a missing key,
        // shows the sign button.
        boolean signed = "yes".equals(data.getString("is_sign"));
        mSignTextView.setText(signed ? "已签到" : "签到");
        mSignTextView.setSelected(signed);
        mTextDialogContentPlain.setText(data.getString("content"));
        inviteCode = data.getString("invite_code");
        invite_code_tv.setText("我的邀请码：" + inviteCode);
        // getIntValue gives 0 when read_need is missing, which makes the read task claimable at
        // once.
        readNeed = data.getIntValue("read_need");
        // Shows the larger of the server's minutes and the locally stored reading time. Example:
        // server 12 and local 20 shows 20, and with read_need 30 the button still offers to go
        // read.
        int minutes = Math.max(data.getIntValue("read_time"), localReadMinutes());
        read_time_tv.setText("今日已读" + minutes + "分钟");
        // showTask reads each key below from this object.
        JSONObject tasks = data.getJSONObject("tasks");
        showTask(tasks, "login", coin_finish_login_gold_tv, finish_login_gold_tv, "去登录");
        showTask(tasks, "notify", coin_finish_notify_open_tv, finish_notify_open_tv, "去开启");
        showTask(tasks, "share", coin_finish_share_tv, finish_share_tv, "去分享");
        // The read label depends on the minutes above: at or over readNeed it offers to claim,
        // otherwise to go read. setDone still replaces either label when the server marks the task
        // done.
        showTask(tasks, "read", coin_finish_read_time_tv, finish_read_time_tv, minutes >= readNeed ? "领取" : "去阅读");
        showTask(tasks, "recharge", coin_finish_recharge_gold_tv, finish_recharge_gold_tv, "去充值");
        showTask(tasks, "bookshelf", coin_finish_add_bookshelf_tv, finish_add_bookshelf_tv, "去添加");
        showTask(tasks, "invite", coin_finish_invite_p_tv, finish_invite_p_tv, "去邀请");
        showTask(tasks, "invite3", coin_finish_invite_3p_tv, finish_invite_3p_tv, "去邀请");
        // The system notification setting overrides the server: if notifications are on, the
        // notify task shows as done whatever the server says.
        if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            setDone(finish_notify_open_tv, true);
        }
        String notice = data.getString("notice");
        // A non-empty notice is shown in an alert dialog each time a status is loaded.
        if (!TextUtils.isEmpty(notice)) {
            new AlertView("签到提醒", notice, null, new String[]{"知道了"}, null, getActivity(), AlertView.Style.Alert, null).show();
        }
    }

    /**
     * Writes the +coin label, sets the go-label, then lets setDone swap in the done text when done
     * equals 1.
     */
    private void showTask(JSONObject tasks, String key, TextView coinView, SuperTextView button, String go) {
        JSONObject task = tasks.getJSONObject(key);
        coinView.setText("+" + task.getIntValue("coin") + "书币");
        button.setText(go);
        setDone(button, task.getIntValue("done") == 1);
    }

    private void setDone(SuperTextView button, boolean done) {
        // Only the done case changes the text, so callers must set the go-label first.
        if (done) {
            button.setText("已完成");
        }
        // Selected doubles as the done flag that onClickView checks before handling a tap.
        button.setSelected(done);
        // Grey fill for done, primary color otherwise.
        button.setSolid(done ? Color.LTGRAY : getResources().getColor(R.color.colorPrimary));
    }

    private int localReadMinutes() {
        String readTime = BaseApplication.getSharedHelper().getValue(BaseApplication.READ_TIME);
        // The stored value is in milliseconds, and integer division by 60000 gives whole minutes,
        // e.g. 1,500,000 ms is 25 minutes. An empty or missing value gives 0.
        return TextUtils.isEmpty(readTime) ? 0 : (int) (Long.parseLong(readTime) / 60000);
    }

    /**
     * Posts the sign-in. On code 1 it toasts the coins from data.money and reloads the whole page
     * through initData.
     */
    public void sign(View view) {
        if (!isLogin()) {
            nologin("您尚未登录，是否前往登录？");
            return;
        }
        RxRequestManager.getInstance().postUserDoSign(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                if (object.getIntValue("code") == 1) {
                    ToastUtils.getInstance().showToast("签到成功，获得" + object.getJSONObject("data").getIntValue("money") + "书币");
                    initData();
                }
            }
        });
    }

    public void onClickView(View view) {
        // Done tasks are selected, so tapping them does nothing.
        if (view.isSelected()) {
            return;
        }
        // The first switch handles actions that need no login and returns. Other ids fall through
        // to the login check and the second switch.
        switch (view.getId()) {
            case R.id.finish_login_gold_tv:
                DialogUtils.switchTo(getActivity(), LoginActivity.class);
                return;
            case R.id.finish_notify_open_tv:
                // Opens the system notification settings for this app's package; the next status
                // load marks the task done if notifications are then on.
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                startActivity(intent);
                return;
            case R.id.finish_recharge_gold_tv:
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                return;
            case R.id.finish_add_bookshelf_tv:
                // Switches to tab index 1 instead of starting an activity.
                EventBus.getDefault().post(TabSelect.getInstance(1, "去书城"));
                return;
        }
        // Share, read and invite tasks need login.
        if (!isLogin()) {
            nologin("您尚未登录，是否前往登录？");
            return;
        }
        switch (view.getId()) {
            case R.id.finish_share_tv:
                share();
                break;
            case R.id.finish_read_time_tv:
                // Uses the local minutes. With readNeed 30, 29 local minutes switches to tab 0 to
                // read, while 30 sends the claim.
                if (localReadMinutes() < readNeed) {
                    EventBus.getDefault().post(TabSelect.getInstance(0, "去阅读"));
                } else {
                    readEncourage();
                }
                break;
            case R.id.finish_invite_p_tv:
            case R.id.finish_invite_3p_tv:
                // Both invite tasks share the same text, built from the current inviteCode.
                shareText("填我的邀请码 " + inviteCode + " 一起来读小说和漫画吧！");
                break;
        }
    }

    /**
     * Asks the server for a share reward and text. On code 1 it shows the reward and refreshes,
     * then opens the share chooser with the returned content.
     */
    private void share() {
        RxRequestManager.getInstance().shareFriend(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                if (object.getIntValue("code") == 1) {
                    showReward(object.getJSONObject("data").getIntValue("money"));
                    shareText(object.getJSONObject("data").getString("content"));
                }
            }
        });
    }

    /**
     * Sends the local whole minutes as read_time in its own map rather than in net_map.
     */
    private void readEncourage() {
        Map<String, String> map = new HashMap<>();
        map.put("read_time", "" + localReadMinutes());
        RxRequestManager.getInstance().readEncourage(getActivity(), map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                if (object.getIntValue("code") == 1) {
                    showReward(object.getJSONObject("data").getIntValue("money"));
                }
            }
        });
    }

    /**
     * Toasts only positive rewards, and refreshes whenever the sign label is still bound.
     */
    private void showReward(int money) {
        if (money > 0) {
            ToastUtils.getInstance().showToast("任务完成，获得" + money + "书币");
        }
        if (mSignTextView != null) {
            initData();
        }
    }

    /**
     * Wraps a plain-text ACTION_SEND intent in a chooser.
     */
    private void shareText(String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(send, "分享"));
    }

    /**
     * 切到福利页时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabSelectEvent event) {
        // Only code 3 triggers a refresh; the null check skips it while the view is not bound.
        if (event.code == 3 && mSignTextView != null) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in initView, removing this fragment before its view is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
