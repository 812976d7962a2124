/*
 * Connects a ReChargeFragment to its layout: the constructor finds each required view by id in
 * source, casts it into the fragment's field, and routes clicks on the left title area and the
 * confirm-recharge text to the fragment's onViewClicked, which receives the clicked view and must
 * tell the two apart. The binding keeps its own references to those two clickable views, so
 * unbind, allowed once, can null every field and then detach both listeners.
 */
package xs.weishuitang.book.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class ReChargeFragment_ViewBinding implements Unbinder {
  private ReChargeFragment target;

  /**
   * Needed by unbind to remove the listener, because the matching fragment field is already null
   * by the time listeners are detached.
   */
  private View clickLinearMainTitleLeft;

  private View clickTextConfirmRecharge;

  public ReChargeFragment_ViewBinding(final ReChargeFragment target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used because the raw View serves twice: it is cast into the field and
    // it receives the click listener.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    clickLinearMainTitleLeft = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable task posted by
    // the previous click has run on the main thread; that gate is shared by all such listeners, so
    // a near-simultaneous tap on the other button is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.textMyBalanceNum = Utils.findRequiredViewAsType(source, R.id.text_my_balance_num, "field 'textMyBalanceNum'", TextView.class);
    target.recyclerBalanceList = Utils.findRequiredViewAsType(source, R.id.recycler_balance_list, "field 'recyclerBalanceList'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_confirm_recharge, "field 'textConfirmRecharge' and method 'onViewClicked'");
    target.textConfirmRecharge = Utils.castView(view, R.id.text_confirm_recharge, "field 'textConfirmRecharge'", TextView.class);
    clickTextConfirmRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textConfirmRechargeTips = Utils.findRequiredViewAsType(source, R.id.text_confirm_recharge_tips, "field 'textConfirmRechargeTips'", TextView.class);
    target.textConfirmRechargeTips2 = Utils.findRequiredViewAsType(source, R.id.text_confirm_recharge_tips_two, "field 'textConfirmRechargeTips2'", TextView.class);
    target.userIdTextView= Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userIdTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReChargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a repeated call fail on the null check instead of reaching
    // the already-null click references below.
    this.target = null;

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.textMyBalanceNum = null;
    target.recyclerBalanceList = null;
    target.textConfirmRecharge = null;
    target.textConfirmRechargeTips = null;
    target.textConfirmRechargeTips2 = null;
    target.userIdTextView = null;

    // Replacing the listener with null drops the listener's captured target, so a view that
    // outlives the fragment no longer keeps it reachable.
    clickLinearMainTitleLeft.setOnClickListener(null);
    clickLinearMainTitleLeft = null;
    clickTextConfirmRecharge.setOnClickListener(null);
    clickTextConfirmRecharge = null;
  }
}
