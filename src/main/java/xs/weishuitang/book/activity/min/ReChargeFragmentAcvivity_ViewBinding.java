/*
 * Attaches the views of a recharge screen's layout to fields of its target activity and sends
 * clicks from two of those views to the target's onViewClicked method. The constructor finds each
 * view by id under the given root and assigns the ten fields in layout order. It keeps the two
 * clickable views in their own fields so that unbind can take their listeners off again. unbind
 * nulls all ten fields and both listeners, and only the first call succeeds.
 */
package xs.weishuitang.book.activity.min;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class ReChargeFragmentAcvivity_ViewBinding implements Unbinder {
  private ReChargeFragmentAcvivity target;

  private View view7f0801e8;

  private View view7f0803c2;

  public ReChargeFragmentAcvivity_ViewBinding(ReChargeFragmentAcvivity target) {
    // The one-argument form searches the window's whole decor view, so it works only once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ReChargeFragmentAcvivity_ViewBinding(final ReChargeFragmentAcvivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under the root, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    // The view is kept apart from the target field so unbind can still reach it after that field
    // has been nulled.
    view7f0801e8 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method, so onViewClicked must tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.textMyBalanceNum = Utils.findRequiredViewAsType(source, R.id.text_my_balance_num, "field 'textMyBalanceNum'", TextView.class);
    target.recyclerBalanceList = Utils.findRequiredViewAsType(source, R.id.recycler_balance_list, "field 'recyclerBalanceList'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_confirm_recharge, "field 'textConfirmRecharge' and method 'onViewClicked'");
    target.textConfirmRecharge = Utils.castView(view, R.id.text_confirm_recharge, "field 'textConfirmRecharge'", TextView.class);
    view7f0803c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textConfirmRechargeTips = Utils.findRequiredViewAsType(source, R.id.text_confirm_recharge_tips, "field 'textConfirmRechargeTips'", TextView.class);
    target.textConfirmRechargeTips2 = Utils.findRequiredViewAsType(source, R.id.text_confirm_recharge_tips_two, "field 'textConfirmRechargeTips2'", TextView.class);
    target.userIdTextView = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userIdTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReChargeFragmentAcvivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // The anonymous listeners capture target, so removing them stops these views from holding on
    // to the activity after unbind.
    view7f0801e8.setOnClickListener(null);
    view7f0801e8 = null;
    view7f0803c2.setOnClickListener(null);
    view7f0803c2 = null;
  }
}
