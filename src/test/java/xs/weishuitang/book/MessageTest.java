/*
 * Covers the messages, feedback, about, settings and agreement screens, each built directly with
 * Robolectric instead of being reached through navigation. setUp starts a fresh BackendServer and
 * saves token-1001, so every screen acts for user 1001; tearDown stops the server. Lists are
 * checked by row counts through waitFor, because their data arrives asynchronously.
 */
package xs.weishuitang.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xs.weishuitang.book.TestSupport.count;
import static xs.weishuitang.book.TestSupport.waitFor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import xs.weishuitang.book.activity.AboutActivity;
import xs.weishuitang.book.activity.CommintFeedBackActivity;
import xs.weishuitang.book.activity.ContentWebActivity;
import xs.weishuitang.book.activity.FeedbackActivity;
import xs.weishuitang.book.activity.MyMessagesActivity;
import xs.weishuitang.book.activity.SettingActivity;
import xs.weishuitang.book.activity.min.UserAgreementActivity;
import xs.weishuitang.book.adapter.FeedBackMessageAdapter;
import xs.weishuitang.book.base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startFresh();
        // Without a saved token these screens would act for a logged-out user.
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void myMessagesListsTheUsersAndBroadcastMessages() {
        MyMessagesActivity activity = Robolectric.buildActivity(MyMessagesActivity.class).setup().get();
        // Two rows are expected, and with rows present the empty-state layout stays GONE.
        waitFor("messages", () -> count(activity.getWindow().getDecorView(), R.id.recycler_my_messages) == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_no_have_msg).getVisibility());
    }

    @Test
    public void feedbackIsCheckedSentAndListedWithItsReply() {
        FeedbackActivity list = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        waitFor("feedback", () -> count(list.getWindow().getDecorView(), R.id.recycler_feedback_messages_list) == 1);
        // a row bound again for feedback without an avatar drops the avatar it showed
        RecyclerView rows = list.findViewById(R.id.recycler_feedback_messages_list);
        FeedBackMessageAdapter adapter = (FeedBackMessageAdapter) rows.getAdapter();
        // A holder built outside the list is bound twice to the same item, first with an avatar
        // URL and then with an empty one. The second bind has to clear the controller the first
        // one set.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, 0);
        SimpleDraweeView head = row.itemView.findViewById(R.id.simple_feed_back_messages_head);
        adapter.getDataList().get(0).setHeadimgurl("file:///head.png");
        adapter.onBindViewHolder(row, 0);
        assertNotNull(head.getController());
        adapter.getDataList().get(0).setHeadimgurl("");
        adapter.onBindViewHolder(row, 0);
        assertNull(head.getController());
        // The edit entry starts the feedback form, which is then built from that same intent.
        list.findViewById(R.id.text_feed_back_edit).performClick();
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(CommintFeedBackActivity.class.getName(), form.getComponent().getClassName());

        CommintFeedBackActivity commit = Robolectric.buildActivity(CommintFeedBackActivity.class, form).setup().get();
        // Submitting an empty form shows a toast and keeps the form open; the seven typed
        // characters show as "7/200".
        commit.findViewById(R.id.text_feed_back_edit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((TextView) commit.findViewById(R.id.edit_feed_back_message)).setText("章节加载有点慢");
        assertEquals("7/200", ((TextView) commit.findViewById(R.id.text_num_tip_text_view)).getText().toString());
        // Queued main-thread work from the text change runs before the submit, and the form
        // finishing marks a successful send.
        shadowOf(Looper.getMainLooper()).idle();
        commit.findViewById(R.id.text_feed_back_edit).performClick();
        waitFor("submit", commit::isFinishing);

        // A newly built list shows the new feedback next to the earlier entry.
        FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        waitFor("new feedback", () -> count(again.getWindow().getDecorView(), R.id.recycler_feedback_messages_list) == 2);
    }

    @Test
    public void aboutShowsVersionAndContactOpensTheCustomerDialog() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tv_about_version)).getText().toString().endsWith("v1.0"));
        View contact = about.findViewById(R.id.tv_contact_customer);
        // The click listener is attached only after asynchronous loading, so a click before that
        // would do nothing.
        waitFor("contact entry", contact::hasOnClickListeners);
        contact.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the saved user id. The QR bitmap loads asynchronously, and a long press
        // saves it and confirms with a toast.
        assertEquals("咨询请提供ID: " + BaseApplication.getSharedHelper().getUserId(),
                ((TextView) dialog.findViewById(R.id.tv_id)).getText().toString());
        ImageView qr = dialog.findViewById(R.id.sdv_qr);
        waitFor("QR image", () -> qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap() != null);
        qr.performLongClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowAndClearTheCacheAndOpenThePrivacyPage() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // 200 KiB of zeros give the cache a real size, so clearing it has to change the shown
        // value.
        Files.write(junk.toPath(), new byte[200 * 1024]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.tv_cache);
        String before = size.getText().toString();
        settings.findViewById(R.id.rl_cache).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(junk.exists());
        assertNotEquals(before, size.getText().toString());

        // The privacy row opens the web page with its title set and the privacy policy address
        // loaded.
        settings.findViewById(R.id.rl_private).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        ContentWebActivity page = Robolectric.buildActivity(ContentWebActivity.class, web).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.text_main_title_center)).getText().toString());
        WebView webView = page.findViewById(R.id.details_web_view);
        assertEquals("http://reader.example/index/doc/privacyPolicy", shadowOf(webView).getLastLoadedUrl());

        // a page's video in full screen, then back to the page
        View video = new View(page);
        boolean[] hidden = {false};
        // Showing the custom view attaches it to the window. Hiding it detaches the view and calls
        // the callback's onCustomViewHidden, which sets the flag.
        shadowOf(webView).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        assertTrue(video.isAttachedToWindow());
        shadowOf(webView).getWebChromeClient().onHideCustomView();
        assertFalse(video.isAttachedToWindow());
        assertTrue(hidden[0]);
    }

    @Test
    public void agreementShowsTheAssetText() {
        // The agreement text comes from the app's asset, and the check only looks at its opening
        // title.
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class)).setup().get();
        TextView text = activity.findViewById(R.id.user_agreement_text_view);
        assertTrue(text.getText().toString().startsWith("软件许可及服务协议"));
    }
}
