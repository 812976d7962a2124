/*
 * Binds LimitAdapter.FictionHotBoutiqueHolder's cover, title, summary and time views from a row
 * view, and clears them on unbind. unbind throws IllegalStateException if it runs again after the
 * target has been cleared.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class LimitAdapter$FictionHotBoutiqueHolder_ViewBinding implements Unbinder {
  private LimitAdapter.FictionHotBoutiqueHolder target;

  public LimitAdapter$FictionHotBoutiqueHolder_ViewBinding(
      LimitAdapter.FictionHotBoutiqueHolder target, View source) {
    this.target = target;

    target.simpleFictionHotBoutiqueImages = Utils.findRequiredViewAsType(source, R.id.simple_fiction_hot_boutique_images, "field 'simpleFictionHotBoutiqueImages'", SimpleDraweeView.class);
    target.textFictionHotBoutiqueTitle = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_title, "field 'textFictionHotBoutiqueTitle'", TextView.class);
    target.textFictionHotBoutiqueContent = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_content, "field 'textFictionHotBoutiqueContent'", TextView.class);
    // As with the lookups above, a missing time_text_view or a view there that is not a TextView
    // makes construction throw, with timeTextView named in the message.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LimitAdapter.FictionHotBoutiqueHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of nulling the fields again.
    this.target = null;

    target.simpleFictionHotBoutiqueImages = null;
    target.textFictionHotBoutiqueTitle = null;
    target.textFictionHotBoutiqueContent = null;
    target.timeTextView = null;
  }
}
