/*
 * Binds LotteryRuleActivity's webView to full_web_view, the same id the lottery screen uses, and
 * sets it back to null on unbind; a second unbind throws.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class LotteryRuleActivity_ViewBinding implements Unbinder {
  private LotteryRuleActivity target;

  public LotteryRuleActivity_ViewBinding(LotteryRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LotteryRuleActivity_ViewBinding(LotteryRuleActivity target, View source) {
    this.target = target;

    // A missing view, or one that is not a WebView, fails here with an exception rather than
    // leaving the field null.
    target.webView = Utils.findRequiredViewAsType(source, R.id.full_web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LotteryRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
