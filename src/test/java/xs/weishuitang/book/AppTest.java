package xs.weishuitang.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import xs.weishuitang.book.activity.min.AdActivity;
import xs.weishuitang.book.activity.min.RechargeActivity;
import xs.weishuitang.book.entitty.event.TabSelect;
import xs.weishuitang.book.event.ToCharge;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startFresh();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void launcherGoesToMainWithItsTabs() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AdActivity.class.getName(), launch.getComponent().getClassName());
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertNotNull("the splash went nowhere", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_tab_group).getVisibility());
        assertEquals(1, main.getCurrentTab());
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.main_container));
    }

    @Test
    public void tabIndexExtraAndEventsSelectTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabIndex", "4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(4, main.getCurrentTab());

        main.onNewIntent(new Intent().putExtra("tabIndex", "-1"));
        assertEquals(4, main.getCurrentTab());

        EventBus.getDefault().post(TabSelect.getInstance(2, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.getCurrentTab());

        EventBus.getDefault().post(new ToCharge());
        assertEquals(RechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
