/*
 * Connects the picture, name and category views of a BoutiqueHolder to its fields, then clears
 * them on unbind. Each lookup searches the item view passed as source, by id.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class MainOriginalBoutiqueAdapter$BoutiqueHolder_ViewBinding implements Unbinder {
  private MainOriginalBoutiqueAdapter.BoutiqueHolder target;

  public MainOriginalBoutiqueAdapter$BoutiqueHolder_ViewBinding(
      MainOriginalBoutiqueAdapter.BoutiqueHolder target, View source) {
    this.target = target;

    target.simpleOriginalBoutique = Utils.findRequiredViewAsType(source, R.id.simple_original_boutique, "field 'simpleOriginalBoutique'", SimpleDraweeView.class);
    target.textMainHomeName = Utils.findRequiredViewAsType(source, R.id.text_main_home_name, "field 'textMainHomeName'", TextView.class);
    // textMainHomeType receives the joined category names. If the view is missing or of the wrong
    // type, findRequiredViewAsType throws an IllegalStateException that names this field.
    target.textMainHomeType = Utils.findRequiredViewAsType(source, R.id.text_main_home_type, "field 'textMainHomeType'", TextView.class);

  }

  @Override
  public void unbind() {
    MainOriginalBoutiqueAdapter.BoutiqueHolder target = this.target;
    // A repeated clear is rejected. target is nulled before the fields, so the binding keeps no
    // reference to the holder afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleOriginalBoutique = null;
    target.textMainHomeName = null;
    target.textMainHomeType = null;

  }
}
