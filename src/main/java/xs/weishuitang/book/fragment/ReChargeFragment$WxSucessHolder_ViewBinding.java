/*
 * Looks up the btn_login_bottom TextView inside a WxSucessHolder's view and stores it on the
 * holder; unbind clears that field and refuses a second release.
 */
package xs.weishuitang.book.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class ReChargeFragment$WxSucessHolder_ViewBinding implements Unbinder {
  private ReChargeFragment.WxSucessHolder target;

  public ReChargeFragment$WxSucessHolder_ViewBinding(ReChargeFragment.WxSucessHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id or it is not a TextView; the quoted string only
    // feeds that error message.
    target.btnLoginBottom = Utils.findRequiredViewAsType(source, R.id.btn_login_bottom, "field 'btnLoginBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    ReChargeFragment.WxSucessHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginBottom = null;
  }
}
