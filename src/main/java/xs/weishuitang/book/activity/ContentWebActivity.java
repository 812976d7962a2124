/*
 * Shows a web page whose URL and optional title come from the launching intent, inside a
 * BridgeWebView with JavaScript and DOM storage on and caching off. Messages the page sends to the
 * bridge's default handler have their reply callback kept in m_function, and their text is shown
 * as a toast on the UI thread. When the page asks for a fullscreen view, such as video, the
 * WebChromeClient passes it to showCustomView, which lays it over the window in a black
 * FullscreenHolder and hides the status bar. hideCustomView undoes each of these steps and tells
 * the web view the custom view is gone.
 */
package xs.weishuitang.book.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannerio.sent.basic.utils.ToastUtils;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.view.webviewjs.BridgeWebView;
import xs.weishuitang.book.view.webviewjs.BridgeWebViewClient;
import xs.weishuitang.book.view.webviewjs.CallBackFunction;
import xs.weishuitang.book.view.webviewjs.DefaultHandler;

public class ContentWebActivity extends BaseActivity {

    /**
     * Clicking this container runs onViewClicked, which finishes the activity.
     */
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.details_web_view)
    BridgeWebView detailsWebView;
    /**
     * Set while a fullscreen view is shown and reset to null when it is hidden.
     */
    private FrameLayout fullscreenContainer;
    /**
     * Kept from onShowCustomView so hideCustomView can report that the fullscreen view has been
     * closed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Non-null exactly while a fullscreen view is on screen; showCustomView and hideCustomView
     * both test it to decide whether to act.
     */
    private View customView;
    /**
     * Holds the callback handed to the one-argument openFileChooser.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Reply callback of the latest bridge message; each new message replaces it.
     */
    private CallBackFunction m_function;
    private WebSettings settings;


    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // The title is replaced only when the extra is non-empty; otherwise the text from the
        // layout stays.
        if (getIntent().getStringExtra("title")!=null&&!TextUtils.isEmpty(getIntent().getStringExtra("title"))){
            textMainTitleCenter.setText(getIntent().getStringExtra("title"));
        }

        // Null when the launching intent has no web_url extra.
        String webUrl = getIntent().getStringExtra("web_url");

        settings = detailsWebView.getSettings();
        settings.setDefaultTextEncodingName("utf-8"); // 设置字符编码
        settings.setJavaScriptEnabled(true);  // 开启js
        settings.setAllowFileAccess(true); // 是否能载入文件
        settings.setBuiltInZoomControls(true);  // 显示缩放按钮
        settings.setSupportZoom(true); // 支持缩放
        settings.setUseWideViewPort(true);   // 适应手机屏幕
        settings.setTextSize(WebSettings.TextSize.NORMAL);  // 设置加载出来的页面的文字大小：默认为“中号”
        settings.setLoadWithOverviewMode(true); // 全屏展示
        settings.setDomStorageEnabled(true); // 启用本地存储
        // With LOAD_NO_CACHE each load is fetched from the network, not from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);  // 不使用缓存

        // The toast is posted through runOnUiThread, so it is shown on the UI thread whichever
        // thread calls the handler.
        detailsWebView.setDefaultHandler(new DefaultHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                m_function = function;
                runOnUiThread(
                        () -> {
                            paseDataFromJs(data);
                        }
                );
            }
        });
        detailsWebView.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame is returned as the placeholder shown while a video
                // loads.
                FrameLayout frameLayout = new FrameLayout(ContentWebActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                ContentWebActivity.this.showCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                ContentWebActivity.this.hideCustomView();
            }


            // These overloads have no @Override; the two- and three-argument forms drop the accept
            // type and capture hint and pass the callback to the one-argument form.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;

            }
        });
        // The page start, page end and error callbacks do nothing, so load progress and errors
        // have no effect on this screen.
        detailsWebView.setPageLoadMethod(new BridgeWebViewClient.IloadUrlCallback() {
            @Override
            public void onPageStart(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageEnd(WebView view, String url) {

            }

            @Override
            public void onError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });
        // An empty HTML document is loaded first, then the real URL.
        detailsWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        detailsWebView.loadUrl(webUrl);
    }

    /**
     * Shows the raw string from the page after a fixed prefix; it is protected, so a subclass can
     * handle the data some other way.
     */
    protected void paseDataFromJs(String data) {
        ToastUtils.getInstance().showToast("返回的--" + data);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The holder goes in at index 1 of the decor view, right after its first child.
        FrameLayout decor = (FrameLayout)getWindow().getDecorView();
        // The holder is black and consumes touches, so the page underneath can't be used while the
        // fullscreen view is shown.
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, 0);
        decor.addView(fullscreenContainer, 1);
        customView = view;
        setStatusBarVisibility(false);
        // Stored last, so it is set whenever customView is set, which hideCustomView relies on.
        customViewCallback = callback;
    }

    // 退出全屏
    private void hideCustomView() {
        // Does nothing when no fullscreen view is shown.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout)getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells the web view the fullscreen view is closed, after the holder has been taken off
        // the window.
        customViewCallback.onCustomViewHidden();
        detailsWebView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // For visible false the flag is FLAG_FULLSCREEN and setFlags sets that bit; for visible
        // true it is 0, and the same mask clears the bit.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base setup; initData also calls ButterKnife.bind.
        ButterKnife.bind(this);

    }


    @OnClick(R.id.linear_main_title_left)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * Black full-size frame that holds the fullscreen view taken from the web page.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Returning true consumes every touch that reaches the holder.
            return true;
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_content_web;
    }
}
