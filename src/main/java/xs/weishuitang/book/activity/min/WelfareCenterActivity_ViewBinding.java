/*
 * Finds ten views of a welfare screen's layout and assigns them to fields of its target activity.
 * These are the four title-bar views, a top image, two text views, two MyRecyclerView lists and a
 * text view. Every lookup is required and typed, so the constructor throws if any id is missing or
 * bound to a view of another class. No click listeners are set here. unbind nulls the same ten
 * fields, throws if called again, and from then on the activity must not use these views.
 */
package xs.weishuitang.book.activity.min;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class WelfareCenterActivity_ViewBinding implements Unbinder {
  private WelfareCenterActivity target;

  public WelfareCenterActivity_ViewBinding(WelfareCenterActivity target) {
    // The one-argument constructor uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public WelfareCenterActivity_ViewBinding(WelfareCenterActivity target, View source) {
    this.target = target;

    // The description strings appear only in the exception thrown when a lookup fails.
    target.mLinearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'mLinearMainTitleLeft'", LinearLayout.class);
    target.mTextMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'mTextMainTitleCenter'", TextView.class);
    target.mTextMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'mTextMainTitleRight'", TextView.class);
    target.mLinearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'mLinearMainTitleRight'", LinearLayout.class);
    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'mTopBg'", ImageView.class);
    target.mTextDialogContentPlain = Utils.findRequiredViewAsType(source, R.id.text_dialog_content_plain, "field 'mTextDialogContentPlain'", TextView.class);
    target.mTextDialogContent = Utils.findRequiredViewAsType(source, R.id.text_dialog_content, "field 'mTextDialogContent'", TextView.class);
    target.mRecyclerSignOne = Utils.findRequiredViewAsType(source, R.id.recycler_sign_one, "field 'mRecyclerSignOne'", MyRecyclerView.class);
    target.mRecyclerSignTwo = Utils.findRequiredViewAsType(source, R.id.recycler_sign_two, "field 'mRecyclerSignTwo'", MyRecyclerView.class);
    // This is the last of the ten fields, and it is cleared last in unbind.
    target.mSignTextView =Utils.findRequiredViewAsType(source, R.id.sign_text_view, "field 'mSignTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WelfareCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target acts as the bound flag, so only the first unbind gets past the check above.
    this.target = null;

    target.mLinearMainTitleLeft = null;
    target.mTextMainTitleCenter = null;
    target.mTextMainTitleRight = null;
    target.mLinearMainTitleRight = null;
    target.mTopBg = null;
    target.mTextDialogContentPlain = null;
    target.mTextDialogContent = null;
    target.mRecyclerSignOne = null;
    target.mRecyclerSignTwo = null;
    // With this last field nulled, the binding no longer refers to any of the activity's views.
    target.mSignTextView=null;
  }
}
