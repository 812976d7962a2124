/*
 * Robolectric tests of the coin recharge flow and the consumption records, run against a backend
 * started fresh for each test with token "token-1001". The recharge test takes one order through a
 * cancelled pay result and then a successful one. Each result is delivered by launching
 * WXPayEntryActivity with an intent built by wechatPayResult, and only the paid order credits the
 * balance.
 */
package xs.weishuitang.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static xs.weishuitang.book.TestSupport.count;
import static xs.weishuitang.book.TestSupport.text;
import static xs.weishuitang.book.TestSupport.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.WalletApi;
import xs.weishuitang.book.activity.min.CoinRechargeFragment;
import xs.weishuitang.book.activity.min.ConsumeHistoryActivity;
import xs.weishuitang.book.activity.min.ConsumeHistoryFragment;
import xs.weishuitang.book.activity.min.RechargeActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.wxapi.WXPayEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Live backend whose order data WalletApi.markPaid changes directly.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startFresh();
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void rechargeOrderStaysUnpaidUntilPaid() {
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        // The five packages, the starting balance of 100 and the pay type all arrive
        // asynchronously.
        waitFor("packages", () -> count(root, R.id.recycler_balance_list) == 5);
        waitFor("balance", () -> text(root, R.id.text_my_balance_num).equals("100书币"));
        waitFor("pay type", () -> text(root, R.id.text_confirm_recharge_tips).equals("支付方式：微信支付"));

        // choose the second package (3000 + 300 coins) and pay
        ((RecyclerView) root.findViewById(R.id.recycler_balance_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        root.findViewById(R.id.text_confirm_recharge).performClick();
        // The created order shows in the second tips line as unpaid, and the toast reports that
        // the pay app is not installed.
        waitFor("order", () -> text(root, R.id.text_confirm_recharge_tips_two).contains("unpaid"));
        assertEquals("未安装微信，无法完成支付", ShadowToast.getTextOfLatestToast());
        // A cancelled result only shows a toast and credits nothing.
        Robolectric.buildActivity(WXPayEntryActivity.class, wechatPayResult(BaseResp.ErrCode.ERR_USER_CANCEL)).setup();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // The page is paused and resumed before checking that the balance shown is still 100,
        // since the order is unpaid.
        controller.pause().resume();
        waitFor("balance after an unpaid order", () -> text(root, R.id.text_my_balance_num).equals("100书币"));

        // Marks order WX1000 paid on the backend first, so the successful result that follows
        // finds a paid order.
        WalletApi.markPaid(server, "WX1000");
        // The pay entry finishes right after handling the result and leaves a success dialog
        // behind.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, wechatPayResult(BaseResp.ErrCode.ERR_OK)).setup().get().isFinishing());
        Dialog success = ShadowDialog.getLatestDialog();
        // 100 + 3000 + 300 = 3400: the starting balance plus the second package's coins and its
        // bonus.
        waitFor("credited balance", () -> text(root, R.id.text_my_balance_num).equals("3400书币"));
        // The dialog's button dismisses it.
        success.findViewById(R.id.btn_login_bottom).performClick();
        assertFalse(success.isShowing());
    }

    /** The intent WeChat sends back to the app's pay entry with a pay result. */
    private static Intent wechatPayResult(int errCode) {
        // The error code is the only field set on the response; toBundle writes it into the extras
        // the pay entry reads back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The remaining extras fill the SDK's message keys with the pay content, the SDK version
        // and the sending package. The last key is derived from those same three values.
        String content = "weixin://pay";
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void recordsShowConsumptionAndRecharges() {
        ConsumeHistoryActivity activity = Robolectric.buildActivity(ConsumeHistoryActivity.class).setup().get();
        // The activity's fragments are matched by type rather than by their position in the
        // fragment manager.
        Fragment consume = null;
        Fragment recharge = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CoinRechargeFragment) {
                recharge = f;
            } else if (f instanceof ConsumeHistoryFragment) {
                consume = f;
            }
        }
        View consumeView = consume.getView();
        View rechargeView = recharge.getView();
        // Each list holds one record from the backend data.
        waitFor("consume records", () -> count(consumeView, R.id.recycler_consume) == 1);
        waitFor("recharge records", () -> count(rechargeView, R.id.recycler_consume) == 1);
    }
}
