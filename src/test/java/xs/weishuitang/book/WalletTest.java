package xs.weishuitang.book;

import static org.junit.Assert.assertEquals;
import static xs.weishuitang.book.TestSupport.count;
import static xs.weishuitang.book.TestSupport.text;
import static xs.weishuitang.book.TestSupport.waitFor;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.WalletApi;
import xs.weishuitang.book.activity.min.CoinRechargeFragment;
import xs.weishuitang.book.activity.min.ConsumeHistoryActivity;
import xs.weishuitang.book.activity.min.ConsumeHistoryFragment;
import xs.weishuitang.book.activity.min.RechargeActivity;
import xs.weishuitang.book.base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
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
        waitFor("packages", () -> count(root, R.id.recycler_balance_list) == 5);
        waitFor("balance", () -> text(root, R.id.text_my_balance_num).equals("100书币"));
        waitFor("pay type", () -> text(root, R.id.text_confirm_recharge_tips).equals("支付方式：微信支付"));

        // choose the second package (3000 + 300 coins) and pay
        ((RecyclerView) root.findViewById(R.id.recycler_balance_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        root.findViewById(R.id.text_confirm_recharge).performClick();
        waitFor("order", () -> text(root, R.id.text_confirm_recharge_tips_two).contains("unpaid"));
        assertEquals("未安装微信，无法完成支付", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        waitFor("balance after an unpaid order", () -> text(root, R.id.text_my_balance_num).equals("100书币"));

        WalletApi.markPaid(server, "WX1000");
        controller.pause().resume();
        waitFor("credited balance", () -> text(root, R.id.text_my_balance_num).equals("3400书币"));
    }

    @Test
    public void recordsShowConsumptionAndRecharges() {
        ConsumeHistoryActivity activity = Robolectric.buildActivity(ConsumeHistoryActivity.class).setup().get();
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
        waitFor("consume records", () -> count(consumeView, R.id.recycler_consume) == 1);
        waitFor("recharge records", () -> count(rechargeView, R.id.recycler_consume) == 1);
    }
}
