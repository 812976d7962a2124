/*
 * A WebViewClient that keeps the default handling of page start, page finish and load errors.
 * After that, it forwards each event to an optional IloadUrlCallback.
 */
package xs.weishuitang.book.view.webviewjs;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 把页面加载的开始、结束、出错转给 IloadUrlCallback
 */
public class BridgeWebViewClient extends WebViewClient {
    /**
     * Null until it is set, and it may be replaced or set to null at any time. Every forward
     * checks it first.
     */
    private IloadUrlCallback loadUrlCallback;

    public void setLoadUrlCallback(IloadUrlCallback loadUrlCallback) {
        this.loadUrlCallback = loadUrlCallback;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The base handling runs first, so the listener sees each event after WebViewClient's own
        // work.
        super.onPageStarted(view, url, favicon);
        if (loadUrlCallback != null) {
            loadUrlCallback.onPageStart(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (loadUrlCallback != null) {
            loadUrlCallback.onPageEnd(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (loadUrlCallback != null) {
            loadUrlCallback.onError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Listener for the three load events. An implementer must provide all three methods, even if
     * only one matters to it.
     */
    public interface IloadUrlCallback {

        void onPageStart(WebView view, String url, Bitmap favicon);

        void onPageEnd(WebView view, String url);

        void onError(WebView view, int errorCode, String description, String failingUrl);
    }
}
