/*
 * Robolectric tests of the welfare features, run against a backend started fresh with user 1001
 * logged in. They cover daily sign-in on the welfare tab and on the sign-in page, coin tasks, the
 * exchange centre with coin exchange and reward videos, and the lottery page's JavaScript bridge.
 * Several checks read that user's record in the backend data, so coin totals are compared as the
 * starting value plus the sum of rewards paid. Clicks go through TestSupport.click or clickRow, so
 * the looper runs around each one.
 */
package xs.weishuitang.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xs.weishuitang.book.TestSupport.click;
import static xs.weishuitang.book.TestSupport.mainTab;
import static xs.weishuitang.book.TestSupport.next;
import static xs.weishuitang.book.TestSupport.text;
import static xs.weishuitang.book.TestSupport.waitFor;
import static xs.weishuitang.book.TestSupport.waitToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import server.BackendServer;
import xs.weishuitang.book.activity.ExchangeCenterAcvitity;
import xs.weishuitang.book.activity.LotteryActivity;
import xs.weishuitang.book.activity.LotteryRuleActivity;
import xs.weishuitang.book.activity.min.ConsumeHistoryActivity;
import xs.weishuitang.book.activity.min.RechargeActivity;
import xs.weishuitang.book.activity.min.WelfareCenterActivity;
import xs.weishuitang.book.adapter.MySignCourtesyAdapter;
import xs.weishuitang.book.base.BaseApplication;

/** Welfare (issue 12): sign-in, tasks, exchange centre with reward videos, lottery bridge and rules. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {
    /**
     * Backend for this test; server.data() exposes the records that requests change.
     */
    private BackendServer server;
    /**
     * Record for user 1001 found in the backend data. Tests read its coin, VIP and video fields
     * after requests and write sign and video fields before opening a page to set the user's
     * state.
     */
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startFresh();
        user = BackendServer.find(server.data().getJSONArray("users"), "id", "1001");
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        // Clears the stored reading time, so the reading task starts unfinished and shows its
        // go-to-read label.
        BaseApplication.getSharedHelper().setValue(BaseApplication.READ_TIME, "");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static MainActivity welfareTab() {
        // Tab "3" is the welfare tab.
        MainActivity main = mainTab("3").get();
        // The share task's reward text appears once the task list has loaded, so it marks the tab
        // as ready.
        waitFor("tasks", () -> "+20书币".equals(text(main.getWindow().getDecorView(), R.id.coin_finish_share_tv)));
        return main;
    }

    private static MySignCourtesyAdapter signDays(View root, int id) {
        // Cast to MySignCourtesyAdapter to reach dataList and each day's sign state.
        return (MySignCourtesyAdapter) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    @Test
    public void signInOncePerDayOnTheWelfareTab() {
        MainActivity main = welfareTab();
        View root = main.getWindow().getDecorView();
        // Opening the tab shows a notice dialog about the 10-coin sign-in reward.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(notice).getMessage().toString().contains("签到可得10书币"));
        // Seven calendar days, the first not yet signed.
        waitFor("calendar", () -> signDays(root, R.id.recycler_sign_one).getItemCount() == 7);
        assertEquals("no", signDays(root, R.id.recycler_sign_one).dataList.get(0).getIs_sign());
        assertEquals("签到", text(root, R.id.sign_text_view));
        // Coin total before signing; each reward is checked as a difference from it.
        int coin = user.getIntValue("coin");

        click(root, R.id.sign_text_view);
        waitToast("签到成功，获得10书币");
        waitFor("signed", () -> "已签到".equals(text(root, R.id.sign_text_view)));
        waitFor("calendar marked", () -> "yes".equals(signDays(root, R.id.recycler_sign_one).dataList.get(0).getIs_sign()));
        assertEquals(coin + 10, user.getIntValue("coin"));

        // A second sign-in on the same day only toasts and pays nothing.
        click(root, R.id.sign_text_view);
        waitToast("今天已经签到过了");
        assertEquals(coin + 10, user.getIntValue("coin"));
    }

    @Test
    public void signInFromThePushPageContinuesTheStreak() {
        // A sign-in yesterday with a three-day streak makes today the fourth consecutive day.
        user.put("sign_date", LocalDate.now().minusDays(1).toString());
        user.put("sign_days", 3);
        WelfareCenterActivity page = Robolectric.buildActivity(WelfareCenterActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        waitFor("days", () -> "已连续签到3天".equals(text(root, R.id.text_dialog_content)));
        // The seven days are split into four in the first row and three in the second.
        assertEquals(4, signDays(root, R.id.recycler_sign_one).getItemCount());
        assertEquals(3, signDays(root, R.id.recycler_sign_two).getItemCount());

        click(root, R.id.sign_text_view);
        // The fourth day pays 25 coins rather than the first day's 10, and the fourth entry, index
        // 3, becomes signed.
        waitToast("签到成功，获得25书币");
        waitFor("streak", () -> "已连续签到4天".equals(text(root, R.id.text_dialog_content)));
        waitFor("calendar marked", () -> "yes".equals(signDays(root, R.id.recycler_sign_one).dataList.get(3).getIs_sign()));
    }

    @Test
    public void loggedOutSignAsksForLogin() {
        // An empty token means logged out: the page shows the login hint, and the sign button
        // opens a login prompt instead of signing.
        BaseApplication.getSharedHelper().saveUsertoken("");
        MainActivity main = mainTab("3").get();
        View root = main.getWindow().getDecorView();
        assertEquals("登录后签到领书币", text(root, R.id.text_dialog_content_plain));
        click(root, R.id.sign_text_view);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("登录"));
    }

    @Test
    public void tasksPayAndLeadToTheirPlaces() {
        // Read before the tab opens, since opening it already pays the one-time tasks.
        int coin = user.getIntValue("coin");
        MainActivity main = welfareTab();
        View root = main.getWindow().getDecorView();
        // logged in and books on the shelf: both one-time tasks are paid once
        assertEquals("已完成", text(root, R.id.finish_login_gold_tv));
        assertEquals("已完成", text(root, R.id.finish_add_bookshelf_tv));
        // 40 coins from the login and add-to-shelf tasks together; the invite code includes the
        // user id.
        assertEquals(coin + 40, user.getIntValue("coin"));
        assertTrue(text(root, R.id.invite_code_tv).contains("1001"));

        // The recharge task and the exchange entry only start their activities.
        click(root, R.id.finish_recharge_gold_tv);
        assertEquals(RechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(root, R.id.exchange_sdv);
        assertEquals(ExchangeCenterAcvitity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Sharing pays 20 coins and starts a chooser whose wrapped send intent carries the invite
        // text, bringing the total to start + 60.
        click(root, R.id.finish_share_tv);
        waitToast("任务完成，获得20书币");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("1001"));
        waitFor("share done", () -> "已完成".equals(text(root, R.id.finish_share_tv)));
        assertEquals(coin + 60, user.getIntValue("coin"));

        assertEquals("去阅读", text(root, R.id.finish_read_time_tv));
        // While the task is unfinished, its button switches MainActivity to tab 0 instead of
        // paying.
        click(root, R.id.finish_read_time_tv);
        assertEquals(0, main.getCurrentTab());

        // 31 * 60000 = 1,860,000 ms, stored as a string: 31 minutes read today, which makes the
        // task claimable.
        BaseApplication.getSharedHelper().setValue(BaseApplication.READ_TIME, "" + 31 * 60000L);
        // Clicking the welfare tab again reloads the tasks, which now offer the claim.
        click(root, R.id.main_tab_welfare);
        waitFor("refresh on tab", () -> "领取".equals(text(root, R.id.finish_read_time_tv)));
        click(root, R.id.finish_read_time_tv);
        waitToast("任务完成，获得50书币");
        waitFor("read done", () -> "已完成".equals(text(root, R.id.finish_read_time_tv)));
        assertEquals("今日已读31分钟", text(root, R.id.read_time_tv));
        // Start + 40 + 20 + 50 = start + 110.
        assertEquals(coin + 110, user.getIntValue("coin"));
    }

    /**
     * Waits for items + 1 adapter entries, since the rows begin at position 1. It then measures
     * and lays out at 1080 wide and up to 4000 high, so findViewHolderForAdapterPosition finds
     * holders; without a layout pass it returns null.
     */
    private static RecyclerView list(View root, int id, int items) {
        RecyclerView rv = root.findViewById(id);
        waitFor("list", () -> rv.getAdapter().getItemCount() == items + 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static void clickRow(RecyclerView rv, int position) {
        // Runs the looper before the click so the button accepts it, and again afterwards so its
        // handler and any posted callback run.
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.exchange_btn_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exchangeCoinsForVip() {
        ExchangeCenterAcvitity page = Robolectric.buildActivity(ExchangeCenterAcvitity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // The user starts with 100 coins.
        waitFor("coins", () -> "100".equals(text(root, R.id.my_coin_tv)));
        RecyclerView exchange = list(root, R.id.exchange_mrv, 2);
        RecyclerView tasks = list(root, R.id.exchange_mrv_1, 3);
        // Position 1 is the first exchange offer and the first task; the video task starts at 0 of
        // 5.
        assertEquals("兑换", text(exchange.findViewHolderForAdapterPosition(1).itemView, R.id.exchange_btn_tv));
        assertEquals("0/5", text(tasks.findViewHolderForAdapterPosition(1).itemView, R.id.process_tv));

        // The offer spends all 100 coins and grants one day of VIP ending tomorrow, and it adds a
        // consumption record.
        clickRow(exchange, 1);
        waitToast("兑换成功！");
        waitFor("coins spent", () -> "0".equals(text(root, R.id.my_coin_tv)));
        assertEquals(1, user.getIntValue("is_vip"));
        assertEquals(LocalDate.now().plusDays(1).toString(), user.getString("vip_time"));
        assertEquals("兑换1天会员", server.data().getJSONArray("consume_records").getJSONObject(0).getString("name"));

        // The list is laid out again to get fresh holders; with 0 coins the same offer fails with
        // a toast.
        clickRow(list(root, R.id.exchange_mrv, 2), 1);
        waitToast("书币不足");

        click(root, R.id.exchange_history_ll);
        assertEquals(ConsumeHistoryActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        click(root, R.id.lottery_ll);
        assertEquals(LotteryActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        click(root, R.id.lottery_rule_ll);
        // next() launches the started rule activity, so its WebView load can be checked.
        LotteryRuleActivity rule = next(page, LotteryRuleActivity.class);
        assertEquals(LotteryRuleActivity.RULE_URL, shadowOf((WebView) rule.findViewById(R.id.full_web_view)).getLastLoadedUrl());
    }

    /** A reward video that is watched to the end as soon as it is shown. */
    private static class WatchedAd implements TTRewardVideoAd {
        /**
         * Listener the activity registers; the test keeps it to close the ad and to send a second
         * reward later.
         */
        RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes) {
            // Reports a verified 20-coin reward at once, as when a video has played to the end.
            listener.onRewardVerify(true, 20, "书币", 0, "");
        }
    }

    @Test
    public void watchVideosForCoinsUpToTheDailyLimit() throws Exception {
        ExchangeCenterAcvitity page = Robolectric.buildActivity(ExchangeCenterAcvitity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // Clicking the first task row requests a reward video; no ad is filled in tests, so only
        // the no-ad toast appears.
        clickRow(list(root, R.id.exchange_mrv_1, 3), 1);
        waitToast("没有合适的广告返回而导致的请求没有填充，偶尔出现属于正常情况,请先检查一下是否有使用模拟器测试。");

        // The activity's private load listener is built by reflection with the page as its outer
        // instance. It is then handed a WatchedAd as if one had loaded, which shows it at once.
        Constructor<?> loaded = Class.forName("xs.weishuitang.book.activity.ExchangeCenterAcvitity$RewardVideoLoadListener").getDeclaredConstructor(ExchangeCenterAcvitity.class);
        loaded.setAccessible(true);
        WatchedAd ad = new WatchedAd();
        ((TTAdNative.RewardVideoAdListener) loaded.newInstance(page)).onRewardVideoAdLoad(ad);
        // 100 + 20 = 120 once the reward reaches the backend.
        waitFor("video coins", () -> user.getIntValue("coin") == 120);
        // Closing the ad refreshes the shown coins and the task progress to 1 of 5.
        ad.listener.onAdClose();
        waitFor("coins shown", () -> "120".equals(text(root, R.id.my_coin_tv)));
        waitFor("progress", () -> "1/5".equals(text(list(root, R.id.exchange_mrv_1, 3).findViewHolderForAdapterPosition(1).itemView, R.id.process_tv)));

        // Setting the day's video count to the limit of 5 makes the next reward refused, with no
        // coins added.
        user.put("video_count", 5);
        ad.listener.onRewardVerify(true, 20, "书币", 0, "");
        waitToast("今日视频奖励已领完");
        assertEquals(120, user.getIntValue("coin"));
    }

    @Test
    public void lotteryBridgeAnswersWithEncryptedSignedData() throws Exception {
        LotteryActivity page = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        WebView web = page.findViewById(R.id.full_web_view);
        assertEquals(LotteryActivity.LOTTERY_URL, shadowOf(web).getLastLoadedUrl());
        // Seconds since the epoch, taken before the call, so the signed timestamp must be at least
        // this.
        long before = System.currentTimeMillis() / 1000;
        ((LotteryActivity.JSInterface) shadowOf(web).getJavascriptInterface("android")).getSign("{\"prize\":\"3\"}", "onSign");
        // The answer is evaluated back into the WebView asynchronously.
        waitFor("callback", () -> shadowOf(web).getLastEvaluatedJavascript() != null);

        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onSign('") && js.endsWith("')"));
        // Strips the callback wrapper, leaving the Base64 ciphertext.
        String cipher = js.substring("javascript:onSign('".length(), js.length() - 2);
        // Decrypts with AES in ECB mode with PKCS5 padding under the page's key. The plaintext
        // JSON keeps the given prize and adds the user token, the sign field and a timestamp.
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_LOTTERY_KEY".getBytes(StandardCharsets.UTF_8), "AES"));
        JSONObject plain = JSON.parseObject(new String(aes.doFinal(Base64.decode(cipher, Base64.NO_WRAP)), StandardCharsets.UTF_8));
        assertEquals("3", plain.getString("prize"));
        assertEquals("token-1001", plain.getString("usertoken"));
        assertEquals("android_sign", plain.getString("sign"));
        assertTrue(plain.getLongValue("timestamp") >= before);
    }
}
