/*
 * Connects ExchangeCenterAcvitity's two MyRecyclerViews, its coin TextView and its LinearLayouts
 * to views found by id in a source view, failing when one is missing or of the wrong type. Four
 * views get debounced click listeners, and each passes the clicked view to the one onClick(View)
 * method, so onClick must tell them apart, for example by id. back_image_view is found only for
 * its listener and has no field. Each clickable view is kept in its own view7f field, so unbind
 * can remove the listeners after nulling the eight bound fields.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class ExchangeCenterAcvitity_ViewBinding implements Unbinder {
  private ExchangeCenterAcvitity target;

  /**
   * This and the next three fields hold the clickable views only so unbind can detach their
   * listeners.
   */
  private View view7f080232;

  private View view7f080233;

  private View view7f080117;

  private View view7f080077;

  public ExchangeCenterAcvitity_ViewBinding(ExchangeCenterAcvitity target) {
    // Searches the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeCenterAcvitity_ViewBinding(final ExchangeCenterAcvitity target, View source) {
    this.target = target;

    View view;
    target.exchange_mrv = Utils.findRequiredViewAsType(source, R.id.exchange_mrv, "field 'exchange_mrv'", MyRecyclerView.class);
    target.exchange_mrv_1 = Utils.findRequiredViewAsType(source, R.id.exchange_mrv_1, "field 'exchange_mrv_1'", MyRecyclerView.class);
    target.my_coin_tv = Utils.findRequiredViewAsType(source, R.id.my_coin_tv, "field 'my_coin_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lottery_ll, "field 'lottery_ll' and method 'onClick'");
    target.lottery_ll = Utils.castView(view, R.id.lottery_ll, "field 'lottery_ll'", LinearLayout.class);
    view7f080232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets onClick tell it apart from the other three.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lottery_rule_ll, "field 'lottery_rule_ll' and method 'onClick'");
    target.lottery_rule_ll = Utils.castView(view, R.id.lottery_rule_ll, "field 'lottery_rule_ll'", LinearLayout.class);
    view7f080233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; it gets no click listener.
    target.exchange_coin_ll = Utils.findRequiredViewAsType(source, R.id.exchange_coin_ll, "field 'exchange_coin_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exchange_history_ll, "field 'exchange_history_ll' and method 'onClick'");
    target.exchange_history_ll = Utils.castView(view, R.id.exchange_history_ll, "field 'exchange_history_ll'", LinearLayout.class);
    view7f080117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llExchangeCenter = Utils.findRequiredViewAsType(source, R.id.ll_exchange_center, "field 'llExchangeCenter'", LinearLayout.class);
    // The lookup is only for the click handler; the view is not stored on the target.
    view = Utils.findRequiredView(source, R.id.back_image_view, "method 'onClick'");
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeCenterAcvitity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchange_mrv = null;
    target.exchange_mrv_1 = null;
    target.my_coin_tv = null;
    target.lottery_ll = null;
    target.lottery_rule_ll = null;
    target.exchange_coin_ll = null;
    target.exchange_history_ll = null;
    target.llExchangeCenter = null;

    // Detaching the listeners stops clicks from calling onClick on the unbound activity.
    view7f080232.setOnClickListener(null);
    view7f080232 = null;
    view7f080233.setOnClickListener(null);
    view7f080233 = null;
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
  }
}
