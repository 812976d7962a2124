/*
 * Binds the four view fields of GeneralAdapter.FictionHotBoutiqueHolder to views found under a
 * row's root view, and clears them again on unbind. The constructor fills every field at once, and
 * unbind may succeed only once per binding.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class GeneralAdapter$FictionHotBoutiqueHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private GeneralAdapter.FictionHotBoutiqueHolder target;

  public GeneralAdapter$FictionHotBoutiqueHolder_ViewBinding(
      GeneralAdapter.FictionHotBoutiqueHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.simpleFictionHotBoutiqueImages = Utils.findRequiredViewAsType(source, R.id.simple_fiction_hot_boutique_images, "field 'simpleFictionHotBoutiqueImages'", SimpleDraweeView.class);
    target.textFictionHotBoutiqueTitle = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_title, "field 'textFictionHotBoutiqueTitle'", TextView.class);
    target.textFictionHotBoutiqueContent = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_content, "field 'textFictionHotBoutiqueContent'", TextView.class);
    target.tagContainers = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainers'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GeneralAdapter.FictionHotBoutiqueHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleFictionHotBoutiqueImages = null;
    target.textFictionHotBoutiqueTitle = null;
    target.textFictionHotBoutiqueContent = null;
    target.tagContainers = null;
  }
}
