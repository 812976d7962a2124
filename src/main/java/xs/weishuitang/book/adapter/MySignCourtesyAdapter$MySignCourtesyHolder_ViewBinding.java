/*
 * Connects the reward text, day text, card and icon of a MySignCourtesyHolder to its fields and
 * clears them on unbind. The adapter restyles the card and the icon for each sign-in state.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class MySignCourtesyAdapter$MySignCourtesyHolder_ViewBinding implements Unbinder {
  private MySignCourtesyAdapter.MySignCourtesyHolder target;

  public MySignCourtesyAdapter$MySignCourtesyHolder_ViewBinding(
      MySignCourtesyAdapter.MySignCourtesyHolder target, View source) {
    this.target = target;

    target.textSignCourtesyGold = Utils.findRequiredViewAsType(source, R.id.text_sign_courtesy_gold, "field 'textSignCourtesyGold'", TextView.class);
    target.textMySignDay = Utils.findRequiredViewAsType(source, R.id.text_my_sign_day, "field 'textMySignDay'", TextView.class);
    // The view under relative_sign_courtesy must be a CardView, because the adapter calls
    // setCardBackgroundColor on it. Any other type makes this lookup throw.
    target.relativeSignCourtesy = Utils.findRequiredViewAsType(source, R.id.relative_sign_courtesy, "field 'relativeSignCourtesy'", CardView.class);
    // The id iv_sign_gold_icon differs from the field name mIvIcon. The message string still names
    // the field.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_sign_gold_icon, "field 'mIvIcon'", ImageView.class);

  }

  @Override
  public void unbind() {
    MySignCourtesyAdapter.MySignCourtesyHolder target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSignCourtesyGold = null;
    target.textMySignDay = null;
    target.relativeSignCourtesy = null;
    target.mIvIcon = null;

  }
}
