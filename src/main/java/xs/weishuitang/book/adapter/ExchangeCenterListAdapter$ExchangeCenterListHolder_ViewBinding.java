/*
 * Connects an ExchangeCenterListAdapter.ExchangeCenterListHolder to the views of its row. The
 * constructor looks up five child views of source by resource id and assigns them to the holder's
 * fields. unbind() sets those fields back to null and drops the holder reference.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class ExchangeCenterListAdapter$ExchangeCenterListHolder_ViewBinding implements Unbinder {
  private ExchangeCenterListAdapter.ExchangeCenterListHolder target;

  public ExchangeCenterListAdapter$ExchangeCenterListHolder_ViewBinding(ExchangeCenterListAdapter.ExchangeCenterListHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted field
    // name is the one reported in that failure.
    target.exchange_name_tv = Utils.findRequiredViewAsType(source, R.id.exchange_name_tv, "field 'exchange_name_tv'", TextView.class);
    target.exchange_desc_tv = Utils.findRequiredViewAsType(source, R.id.exchange_desc_tv, "field 'exchange_desc_tv'", TextView.class);
    target.exchange_btn_tv = Utils.findRequiredViewAsType(source, R.id.exchange_btn_tv, "field 'exchange_btn_tv'", TextView.class);
    target.exchange_list_sdv = Utils.findRequiredViewAsType(source, R.id.exchange_list_sdv, "field 'exchange_list_sdv'", SimpleDraweeView.class);
    target.process_tv = Utils.findRequiredViewAsType(source, R.id.process_tv, "field 'process_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeCenterListAdapter.ExchangeCenterListHolder target = this.target;
    // The first unbind() nulls target before clearing the fields, so a second call throws here and
    // each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchange_name_tv = null;
    target.exchange_desc_tv = null;
    target.exchange_btn_tv = null;
    target.exchange_list_sdv = null;
    target.process_tv = null;
  }
}
