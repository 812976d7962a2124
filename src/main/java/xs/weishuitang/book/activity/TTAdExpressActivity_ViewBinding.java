/*
 * Binds the three views TTAdExpressActivity uses to its fields and clears them again in unbind. No
 * click listeners are attached here, because the activity sets its own in initData. Each lookup
 * throws if its view is missing or has another type. A second unbind throws IllegalStateException
 * because target is already null.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class TTAdExpressActivity_ViewBinding implements Unbinder {
  private TTAdExpressActivity target;

  public TTAdExpressActivity_ViewBinding(TTAdExpressActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public TTAdExpressActivity_ViewBinding(TTAdExpressActivity target, View source) {
    this.target = target;

    target.express_rv = Utils.findRequiredViewAsType(source, R.id.express_rv, "field 'express_rv'", LinearLayout.class);
    target.express_container = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'express_container'", FrameLayout.class);
    target.free_ttad_tv = Utils.findRequiredViewAsType(source, R.id.free_ttad_tv, "field 'free_ttad_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TTAdExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.express_rv = null;
    target.express_container = null;
    target.free_ttad_tv = null;
  }
}
