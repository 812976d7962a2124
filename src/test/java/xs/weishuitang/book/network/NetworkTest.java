/*
 * Drives RxRequestManager's request methods against a local BackendServer under Robolectric and
 * checks which callback each outcome reaches. Each request gets a fresh callback from callback(),
 * and every one of them appends a tag to the shared events list. awaitFinally then pumps the main
 * looper until a "finally" tag appears, so a test must clear events before its next request and
 * reads events.get(0) as that request's first outcome. The envelope route answers with whatever
 * code the request names, which lets one route cover success, code 3 and a plain failure.
 */
package xs.weishuitang.book.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import xs.weishuitang.book.TestSupport;
import xs.weishuitang.book.base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    // the upload and download callbacks come on OkHttp's threads
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * The application context from Robolectric, used for the JSON requests and for the cache
     * directory the file tests write into.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Starts the backend for each test and tearDown stops it again;
        // serverDownUsesCacheElseNetError also stops it part way through to cut the network.
        BackendServer server = TestSupport.startFresh();
        // answers with the code it is asked for, and echoes the token it received
        server.route("Test/envelope", req -> req.param("code").equals("1")
                ? req.ok(req.param("usertoken")) : req.fail(req.intParam("code", 2), "错误" + req.param("code")));
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Each callback only records tags, so the order of the list is the order in which the
     * callbacks ran, whatever thread they ran on.
     */
    private BaserxManager.AbstractNetCallBack callback() {
        return RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                events.add("success:" + body);
            }

            @Override
            public void onNetError() {
                events.add("neterror");
            }

            @Override
            public void onFinallyMethod() {
                events.add("finally");
            }

            @Override
            public void OnFiled(String errormsg) {
                // the file requests end with OnFiled alone; "finally" marks the end for awaitFinally
                events.add("failed");
                events.add("finally");
            }
        };
    }

    /**
     * Polls for up to 10000 ms and runs the main looper's queued work on every 20 ms round,
     * because callbacks posted to the main thread would otherwise stay queued; the test fails if
     * no "finally" tag arrives.
     */
    private void awaitFinally() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!events.contains("finally") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer", events.contains("finally"));
    }

    private void request(String code) throws InterruptedException {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        RxRequestManager.getInstance().getNetData(context, "Test/envelope", map, callback());
        awaitFinally();
    }

    @Test
    public void envelopeCodes() throws Exception {
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        request("1");
        // events.get(0) is "success:" plus the body, and substring(8) drops those 8 prefix
        // characters, leaving the envelope JSON whose data field the route filled with the
        // usertoken it received.
        assertEquals("token-1001", JSON.parseObject(events.get(0).substring(8)).getString("data"));

        events.clear();
        request("3");
        // Code 3 is still expected to reach onSuccessResponse, and also to leave the saved token
        // null or empty.
        assertTrue(events.get(0).startsWith("success:"));
        assertTrue(BaseApplication.getSharedHelper().getUsertoken() == null
                || BaseApplication.getSharedHelper().getUsertoken().isEmpty());

        events.clear();
        request("2");
        // Code 2 takes the route's fail branch, so the test expects no success tag and the route's
        // message 错误2 as the latest toast.
        assertFalse(events.get(0).startsWith("success:"));
        assertEquals("错误2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpErrorStatusFailsAndWritesNoFile() throws Exception {
        RxRequestManager manager = RxRequestManager.getInstance();
        // A started Activity, because the file methods take one and the download shows a dialog
        // that the checks below look up.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File target = new File(context.getCacheDir(), "missing.png");

        // The server has no such file, so the HTTP error status must end in OnFiled and leave
        // nothing at the target path.
        manager.getDownFiles(activity, manager.getBaseUrl() + "files/missing.apk", target.getPath(), callback());
        awaitFinally();
        assertEquals("failed", events.get(0));
        assertFalse(target.exists());
        // Idles once more so that a dismissal still queued on the main thread has run before the
        // dialog's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        events.clear();
        manager.postGetQrcode(activity, manager.getBaseUrl() + "files/missing.png", target.getPath(), new HashMap<>(), callback());
        awaitFinally();
        assertEquals("failed", events.get(0));
        assertFalse(target.exists());

        events.clear();
        File image = new File(context.getCacheDir(), "head.jpg");
        // Writes three bytes so the upload has a real file to send; the missing ytapi/Missing
        // endpoint is then expected to reach onNetError rather than OnFiled.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        manager.postuploadImag(activity, "ytapi/Missing", "upload", Collections.singletonList(image.getPath()), new HashMap<>(), callback());
        awaitFinally();
        assertEquals("neterror", events.get(0));
    }

    @Test
    public void serverDownUsesCacheElseNetError() throws Exception {
        RxRequestManager manager = RxRequestManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("code", "1");
        // With the server up, this first call goes through FilterObserverImpInterfaceImp under the
        // key envelope-cache.
        manager.getRequestWithFieldMap(context, "ytapi/Test/envelope", map, new HashMap<>(),
                manager.new FilterObserverImpInterfaceImp(callback(), "envelope-cache"));
        awaitFinally();
        // Once the server is down, the same request with the same key must still reach
        // onSuccessResponse, which the test name ties to the cached answer.
        BackendServer.stop();

        events.clear();
        manager.getRequestWithFieldMap(context, "ytapi/Test/envelope", map, new HashMap<>(),
                manager.new FilterObserverImpInterfaceImp(callback(), "envelope-cache"));
        awaitFinally();
        assertTrue(events.get(0).startsWith("success:"));

        events.clear();
        // getNetData is given no cache key, so with the server down the same code 1 request is
        // expected to end in onNetError.
        request("1");
        assertEquals("neterror", events.get(0));
    }
}
