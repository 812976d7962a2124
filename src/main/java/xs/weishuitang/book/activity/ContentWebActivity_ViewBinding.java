/*
 * Connects ContentWebActivity's title-bar views and BridgeWebView to views from a source view,
 * looking each up by id and failing when one is missing or has the wrong type. The left title
 * container also gets a debounced click listener that calls onViewClicked. That view is kept in
 * view7f0801e8 so unbind can remove its listener. unbind clears the target's fields and works only
 * once.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;
import xs.weishuitang.book.view.webviewjs.BridgeWebView;

public class ContentWebActivity_ViewBinding implements Unbinder {
  private ContentWebActivity target;

  private View view7f0801e8;

  public ContentWebActivity_ViewBinding(ContentWebActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContentWebActivity_ViewBinding(final ContentWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    // Kept only so unbind can detach the click listener.
    view7f0801e8 = view;
    // The debounced listener runs onViewClicked for one click and drops clicks that follow too
    // soon after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.detailsWebView = Utils.findRequiredViewAsType(source, R.id.details_web_view, "field 'detailsWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    ContentWebActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.detailsWebView = null;

    view7f0801e8.setOnClickListener(null);
    view7f0801e8 = null;
  }
}
