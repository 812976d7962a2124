/*
 * A WebView with JavaScript turned on that exposes one bridge object to page scripts. Each message
 * a page sends is handled on the UI thread by the current DefaultHandler. If the page named a
 * callback, the handler's reply is evaluated back in the page. Page-load events go through a
 * BridgeWebViewClient, whose listener is set with setPageLoadMethod.
 */
package xs.weishuitang.book.view.webviewjs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * 带 JS 桥的 WebView：页面调用 WebViewJavascriptBridge.send(data[, callbackName])，
 * 数据交给 DefaultHandler；handler 回传的数据以 callbackName(data) 在页面中执行
 */
public class BridgeWebView extends WebView {
    public static final String BRIDGE_NAME = "WebViewJavascriptBridge";
    /**
     * One client instance is kept, so setPageLoadMethod can attach a listener to it after
     * construction.
     */
    private final BridgeWebViewClient bridgeWebViewClient = new BridgeWebViewClient();
    /**
     * Starts as the base handler, which replies with an empty string. The field is read when each
     * posted task runs, so a replacement applies to messages handled after that point.
     */
    private DefaultHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(bridgeWebViewClient);
        addJavascriptInterface(new BridgeInterface(), BRIDGE_NAME);
    }

    public void setDefaultHandler(DefaultHandler handler) {
        this.defaultHandler = handler;
    }

    public void setPageLoadMethod(BridgeWebViewClient.IloadUrlCallback callback) {
        bridgeWebViewClient.setLoadUrlCallback(callback);
    }

    private class BridgeInterface {

        @JavascriptInterface
        public void send(String data) {
            // The one-argument form passes a null callback name, so any reply is dropped.
            send(data, null);
        }

        /**
         * JS 线程调用，转到主线程处理
         */
        @JavascriptInterface
        public void send(final String data, final String callbackName) {
            post(() -> defaultHandler.handler(data, responseData -> {
                if (!TextUtils.isEmpty(callbackName)) {
                    // JSONObject.quote turns the reply into an escaped JS string literal. A reply
                    // a"b with callback cb runs as cb("a\"b").
                    evaluateJavascript(callbackName + "(" + JSONObject.quote(responseData) + ")", null);
                }
            }));
        }
    }
}
