/*
 * Robolectric tests that drive the app's start-up and main screen against a BackendServer obtained
 * from TestSupport.startFresh before each test and stopped after it. Each test builds activities
 * through Robolectric, then idles the main looper or polls with TestSupport.waitFor until the work
 * it checks has landed. It reads results from started intents, shared-preference values and
 * fragments found by tag. Dialogs shown as CommenDialogFragment are reached through dialogView by
 * their tag, "privacy" or "update". Tests that touch the version check either set the privacy flag
 * first or replace the RxJava IO scheduler, which tearDown resets.
 */
package xs.weishuitang.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lannerio.sent.basic.CustomView.WheelProgressDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import xs.weishuitang.book.activity.ContentWebActivity;
import xs.weishuitang.book.activity.DaShangRecordActivity;
import xs.weishuitang.book.activity.min.AdActivity;
import xs.weishuitang.book.activity.min.RechargeActivity;
import xs.weishuitang.book.activity.min.UserAgreementActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.base.PermissonListener;
import xs.weishuitang.book.entitty.event.TabSelect;
import xs.weishuitang.book.event.ToCharge;
import xs.weishuitang.book.view.CommenDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Handle returned by startFresh; tests edit its data() JSON to shape what the app receives, as
     * sameVersionOffersNoUpdate does with the version entry.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startFresh();
    }

    @After
    public void tearDown() {
        // Resetting the RxJava hooks keeps the trampoline IO scheduler set in
        // sameVersionOffersNoUpdate from reaching later tests that expect requests to run
        // asynchronously.
        RxJavaPlugins.reset();
        BackendServer.stop();
    }

    @Test
    public void launcherGoesToMainWithItsTabs() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent is resolved from the package's own manifest, so this checks that the
        // splash, not MainActivity, is the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AdActivity.class.getName(), launch.getComponent().getClassName());
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, launch).setup().get();
        // Idling runs the splash's queued main-thread work so its hand-off to the next screen is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertNotNull("the splash went nowhere", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the splash leaves the back stack once it hands over; there is one main screen, brought to the front
        PackageManager pm = app.getPackageManager();
        assertTrue((pm.getActivityInfo(launch.getComponent(), 0).flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, pm.getActivityInfo(next.getComponent(), 0).launchMode);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_tab_group).getVisibility());
        // A plain launch without a tabIndex extra is expected to land on tab 1.
        assertEquals(1, main.getCurrentTab());
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.main_container));
    }

    @Test
    public void startForgetsYesterdaysReadingTimeAndTitleBackFinishes() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Backdating DAY_TIME by 86400000 ms, one day, makes the stored reading time belong to an
        // earlier day; calling onCreate again must then clear READ_TIME to the empty string.
        BaseApplication.getSharedHelper().setValue(BaseApplication.DAY_TIME, System.currentTimeMillis() - 86400000L + "");
        BaseApplication.getSharedHelper().setValue(BaseApplication.READ_TIME, "600000");
        app.onCreate();
        assertEquals("", BaseApplication.getSharedHelper().getValue(BaseApplication.READ_TIME));

        DaShangRecordActivity records = Robolectric.buildActivity(DaShangRecordActivity.class).setup().get();
        // The title bar's left item is expected to finish the screen.
        records.findViewById(R.id.linear_main_title_left).performClick();
        assertTrue(records.isFinishing());
    }

    @Test
    public void permissionResultReachesTheNewScreenAfterTheOldOneCloses() {
        // The controller is kept so the first screen can be destroyed after the second has made
        // its request.
        ActivityController<DaShangRecordActivity> first = Robolectric.buildActivity(DaShangRecordActivity.class).setup();
        DaShangRecordActivity second = Robolectric.buildActivity(DaShangRecordActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        String[] camera = {Manifest.permission.CAMERA};
        second.requestRuntimePermison(camera, new PermissonListener() {
            @Override
            public void onGranted() {
                results.add("granted");
            }

            @Override
            public void onDenide(List<String> deniedPermission) {
                results.add("denied");
            }
        });
        // Destroying the other instance between request and result checks that the callback stays
        // bound to the screen that asked, with exactly one call recorded.
        first.pause().stop().destroy();
        // The result is fed straight to the activity with request code 1 and a granted status for
        // the single camera permission.
        second.onRequestPermissionsResult(1, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Collections.singletonList("granted"), results);
    }

    @Test
    public void tabIndexExtraAndEventsSelectTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabIndex", "4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(4, main.getCurrentTab());

        // An out-of-range index of -1 must leave the current tab unchanged.
        main.onNewIntent(new Intent().putExtra("tabIndex", "-1"));
        assertEquals(4, main.getCurrentTab());

        // TabSelect goes through EventBus and the test idles the main looper before checking it,
        // while the ToCharge post below is checked at once.
        EventBus.getDefault().post(TabSelect.getInstance(2, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.getCurrentTab());

        EventBus.getDefault().post(new ToCharge());
        assertEquals(RechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyConsentOnFirstLaunchOnly() {
        // With no showedPrivacy flag stored, the privacy dialog appears; declining it must finish
        // this MainActivity.
        MainActivity declined = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(declined, "privacy").findViewById(R.id.hintdialog_nagative).performClick();
        assertTrue(declined.isFinishing());

        // Declining stored nothing, so a second instance shows the dialog again.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = dialogView(main, "privacy").findViewById(R.id.content_tv);
        // The dialog text holds clickable spans in order: the first opens the user agreement, the
        // second the privacy policy page passed as web_url.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(text);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://reader.example/index/doc/privacyPolicy", privacy.getStringExtra("web_url"));
        // Following the links alone must not record consent.
        assertEquals("", BaseApplication.getSharedHelper().getValue("showedPrivacy"));

        // Accepting stores "1" and removes the fragment; a later MainActivity then shows no
        // privacy dialog.
        dialogView(main, "privacy").findViewById(R.id.hintdialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", BaseApplication.getSharedHelper().getValue("showedPrivacy"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("privacy"));
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(later.getSupportFragmentManager().findFragmentByTag("privacy"));
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() {
        // Storing consent first keeps the privacy dialog away so the update dialog is the one
        // shown.
        BaseApplication.getSharedHelper().setValue("showedPrivacy", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version request runs off the main thread here, so the test polls for the dialog
        // instead of idling once.
        TestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("update") != null);
        View update = dialogView(main, "update");
        assertTrue(((TextView) update.findViewById(R.id.content_tv)).getText().toString().contains("v1.1"));

        update.findViewById(R.id.hintdialog_positive).performClick();
        // Confirming opens a WheelProgressDialog for the download; it must be closed by the time
        // the install intent has been sent.
        WheelProgressDialog progress = (WheelProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // 2621440 bytes is 2.5 × 1048576, which matches the 2.50M shown in the progress message.
        assertEquals(2621440, new File(main.getFilesDir(), "apk/update.apk").length());
        assertFalse(progress.isShowing());
        assertEquals("已下载文件  2.50M", ((TextView) progress.findViewById(R.id.wheel_progress_message)).getText().toString());
    }

    @Test
    public void sameVersionOffersNoUpdate() {
        // With the server reporting version_name 1.0 the test expects no update dialog.
        server.data().getJSONObject("version").put("version_name", "1.0");
        BaseApplication.getSharedHelper().setValue("showedPrivacy", "1");
        // requests run on the calling thread, so the answer is queued on the main looper by setup()
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An absence cannot be polled for, so the synchronous scheduler is what makes a single
        // idle enough before this check.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("update"));
    }

    /**
     * Looks up a CommenDialogFragment by tag and returns its view; if no fragment has that tag,
     * getView on null throws NullPointerException.
     */
    private static View dialogView(MainActivity main, String tag) {
        return ((CommenDialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }
}
