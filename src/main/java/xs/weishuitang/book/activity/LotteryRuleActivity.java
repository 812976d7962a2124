/*
 * Shows the lottery rules page in a WebView with only a default WebViewClient set, so links open
 * inside the view and JavaScript stays at the WebView default of off.
 */
package xs.weishuitang.book.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;

/**
 * 抽奖规则（H5）
 */
public class LotteryRuleActivity extends BaseActivity {
    public static final String RULE_URL = "http://reader.example/index/lottery/rule";

    WebView webView;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_lottery_rule;
    }

    @Override
    protected void initData() {
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(RULE_URL);
    }
}
