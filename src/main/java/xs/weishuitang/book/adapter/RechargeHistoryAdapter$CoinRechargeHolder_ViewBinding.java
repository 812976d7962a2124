/*
 * Binds the three text fields of a recharge-history row holder to their views by resource id in
 * the constructor, and nulls them again in unbind. unbind can be called only once per instance,
 * because it clears its holder reference first and throws if that reference is already cleared.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class RechargeHistoryAdapter$CoinRechargeHolder_ViewBinding implements Unbinder {
  private RechargeHistoryAdapter.CoinRechargeHolder target;

  public RechargeHistoryAdapter$CoinRechargeHolder_ViewBinding(
      RechargeHistoryAdapter.CoinRechargeHolder target, View source) {
    this.target = target;

    // Throws at construction if the row layout lacks this id.
    target.title_text_view = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'title_text_view'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recharge_coins = Utils.findRequiredViewAsType(source, R.id.recharge_coins, "field 'recharge_coins'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeHistoryAdapter.CoinRechargeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_text_view = null;
    target.time = null;
    target.recharge_coins = null;
  }
}
