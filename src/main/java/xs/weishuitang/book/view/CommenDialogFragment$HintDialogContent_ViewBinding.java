/*
 * Connects the dialog content holder's fields to views in an inflated layout: the constructor
 * looks each one up by id and casts it, and unbind clears them again. ButterKnife.bind finds this
 * class by the holder's binary name plus _ViewBinding, so it must keep that name.
 */
package xs.weishuitang.book.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class CommenDialogFragment$HintDialogContent_ViewBinding implements Unbinder {
  private CommenDialogFragment.HintDialogContent target;

  public CommenDialogFragment$HintDialogContent_ViewBinding(
      CommenDialogFragment.HintDialogContent target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the field text names the
    // culprit in the message.
    target.contentImg = Utils.findRequiredViewAsType(source, R.id.content_img, "field 'contentImg'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.hintdialogPositive = Utils.findRequiredViewAsType(source, R.id.hintdialog_positive, "field 'hintdialogPositive'", Button.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.hintdialogNagative = Utils.findRequiredViewAsType(source, R.id.hintdialog_nagative, "field 'hintdialogNagative'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CommenDialogFragment.HintDialogContent target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentImg = null;
    target.contentTv = null;
    target.hintdialogPositive = null;
    target.contentLayout = null;
    target.hintdialogNagative = null;
  }
}
