/*
 * Connects an ExchangeCenterListAdapter.ExchangeCenterListTitleHolder to its single title TextView
 * by resource id in the constructor, and unbind() clears that field and drops the holder
 * reference.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class ExchangeCenterListAdapter$ExchangeCenterListTitleHolder_ViewBinding implements Unbinder {
  private ExchangeCenterListAdapter.ExchangeCenterListTitleHolder target;

  public ExchangeCenterListAdapter$ExchangeCenterListTitleHolder_ViewBinding(ExchangeCenterListAdapter.ExchangeCenterListTitleHolder target,
      View source) {
    this.target = target;

    target.exchange_list_title_tv = Utils.findRequiredViewAsType(source, R.id.exchange_list_title_tv, "field 'exchange_list_title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeCenterListAdapter.ExchangeCenterListTitleHolder target = this.target;
    // A repeated unbind() throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchange_list_title_tv = null;
  }
}
