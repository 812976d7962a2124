/*
 * Shows the lottery page in a WebView with JavaScript and DOM storage on, and gives the page a
 * JSInterface object under the name "android". A getSign call from the page comes in on a WebView
 * thread and is moved to the UI thread. There it starts a server-time request whose callback gets
 * the page's parsed JSON and the name of its callback.
 */
package xs.weishuitang.book.activity;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 抽奖（H5）：页面调用 android.getSign(json, callback)，取服务器时间后加上 usertoken、timestamp、sign，
 * AES 加密回传 callback（见 JsInterfaceCallback）
 */
public class LotteryActivity extends BaseActivity {
    public static final String LOTTERY_URL = "http://reader.example/index/lottery/index";

    WebView webView;
    String key = "YOUR_LOTTERY_KEY";

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_lottery;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A default WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JSInterface(this), "android");
        webView.loadUrl(LOTTERY_URL);
    }

    public static class JSInterface {
        final LotteryActivity activity;

        JSInterface(LotteryActivity activity) {
            this.activity = activity;
        }

        /**
         * JS 线程调用，转到主线程请求
         */
        @JavascriptInterface
        public void getSign(String json, String callback) {
            activity.runOnUiThread(() -> {
                RxRequestManager manager = RxRequestManager.getInstance();
                // Inside the lambda, this is the JSInterface instance. The page's JSON is parsed
                // before the request, so the callback gets an object rather than the raw string.
                manager.getMtime(activity, new HashMap<>(), new JsInterfaceCallback(this, manager, JSON.parseObject(json), callback));
            });
        }
    }
}
