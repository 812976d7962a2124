/*
 * Looks up the five views of a recharge option row inside the source view and stores them in the
 * holder's fields: the three amount texts, the recommend label and the background container.
 * unbind clears those fields. The instance keeps the holder only until unbind, and a second unbind
 * throws because the reference is already null.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class RechargeListAdapter$RechargeInterfaceHolder_ViewBinding implements Unbinder {
  private RechargeListAdapter.RechargeInterfaceHolder target;

  public RechargeListAdapter$RechargeInterfaceHolder_ViewBinding(
      RechargeListAdapter.RechargeInterfaceHolder target, View source) {
    this.target = target;

    target.textGoldRmbNum = Utils.findRequiredViewAsType(source, R.id.text_gold_rmb_num, "field 'textGoldRmbNum'", TextView.class);
    target.textGoldNum = Utils.findRequiredViewAsType(source, R.id.text_gold_num, "field 'textGoldNum'", TextView.class);
    target.textGoldSendNum = Utils.findRequiredViewAsType(source, R.id.text_gold_send_num, "field 'textGoldSendNum'", TextView.class);
    target.recommendFlag = Utils.findRequiredViewAsType(source, R.id.recommend_flag, "field 'recommendFlag'", TextView.class);
    // linearBg is the container whose background onBindViewHolder swaps to show whether the option
    // is checked.
    target.linearBg = Utils.findRequiredViewAsType(source, R.id.linear_bg, "field 'linearBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RechargeListAdapter.RechargeInterfaceHolder target = this.target;
    // Clearing this.target first makes any later unbind call fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textGoldRmbNum = null;
    target.textGoldNum = null;
    target.textGoldSendNum = null;
    target.recommendFlag = null;
    target.linearBg = null;
  }
}
