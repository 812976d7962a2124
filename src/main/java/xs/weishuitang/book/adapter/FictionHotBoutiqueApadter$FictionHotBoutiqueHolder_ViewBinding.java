/*
 * Connects a FictionHotBoutiqueApadter.FictionHotBoutiqueHolder to its row views. The constructor
 * finds the cover image, title, content text and tag container in source by resource id and stores
 * them in the holder. unbind() nulls those four fields and drops the holder reference.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class FictionHotBoutiqueApadter$FictionHotBoutiqueHolder_ViewBinding implements Unbinder {
  private FictionHotBoutiqueApadter.FictionHotBoutiqueHolder target;

  public FictionHotBoutiqueApadter$FictionHotBoutiqueHolder_ViewBinding(FictionHotBoutiqueApadter.FictionHotBoutiqueHolder target,
      View source) {
    this.target = target;

    target.simpleFictionHotBoutiqueImages = Utils.findRequiredViewAsType(source, R.id.simple_fiction_hot_boutique_images, "field 'simpleFictionHotBoutiqueImages'", SimpleDraweeView.class);
    target.textFictionHotBoutiqueTitle = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_title, "field 'textFictionHotBoutiqueTitle'", TextView.class);
    target.textFictionHotBoutiqueContent = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_content, "field 'textFictionHotBoutiqueContent'", TextView.class);
    // The field is named tagContainers while the id is tag_container; the quoted field name is the
    // one reported if this lookup fails.
    target.tagContainers = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainers'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FictionHotBoutiqueApadter.FictionHotBoutiqueHolder target = this.target;
    // A second unbind() throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleFictionHotBoutiqueImages = null;
    target.textFictionHotBoutiqueTitle = null;
    target.textFictionHotBoutiqueContent = null;
    target.tagContainers = null;
  }
}
