/*
 * Looks up eleven views of a category book row by id, from the cover and title to the collect and
 * chapter-count groups, and stores each in the matching holder field. unbind sets all eleven back
 * to null, drops the holder, and throws if the binding was already cleared. Every lookup is
 * required, so each id must exist in the row layout with a view of the declared type.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class TypeHomeContentAdapter$TypeHomeContentHolder_ViewBinding implements Unbinder {
  /**
   * Reference to the bound holder; null means unbind has already run.
   */
  private TypeHomeContentAdapter.TypeHomeContentHolder target;

  public TypeHomeContentAdapter$TypeHomeContentHolder_ViewBinding(
      TypeHomeContentAdapter.TypeHomeContentHolder target, View source) {
    this.target = target;

    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    target.textBookShelfContent = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'textBookShelfContent'", TextView.class);
    target.textBookShelfTagsOne = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_tags_one, "field 'textBookShelfTagsOne'", TextView.class);
    target.textBookShelfTypeTags = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_type_tags, "field 'textBookShelfTypeTags'", TextView.class);
    // This view, the two LinearLayouts and imagesBookShelfSetNum are bound even though the
    // adapter's bind method never writes to them. They are still required, so removing them from
    // the layout fails here.
    target.imagesBookShelfSelect = Utils.findRequiredViewAsType(source, R.id.images_book_shelf_select, "field 'imagesBookShelfSelect'", ImageView.class);
    target.textBookShelfCollectNum = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_collect_num, "field 'textBookShelfCollectNum'", TextView.class);
    target.linearBookShelfCollect = Utils.findRequiredViewAsType(source, R.id.linear_book_shelf_collect, "field 'linearBookShelfCollect'", LinearLayout.class);
    target.imagesBookShelfSetNum = Utils.findRequiredViewAsType(source, R.id.images_book_shelf_set_num, "field 'imagesBookShelfSetNum'", ImageView.class);
    target.textBookShelfSetNum = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_set_num, "field 'textBookShelfSetNum'", TextView.class);
    target.linearBookShelfSetNum = Utils.findRequiredViewAsType(source, R.id.linear_book_shelf_set_num, "field 'linearBookShelfSetNum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TypeHomeContentAdapter.TypeHomeContentHolder target = this.target;
    // Guards against a double unbind. The holder reference is cleared before its views, so any
    // later call trips the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.textBookShelfContent = null;
    target.textBookShelfTagsOne = null;
    target.textBookShelfTypeTags = null;
    target.imagesBookShelfSelect = null;
    target.textBookShelfCollectNum = null;
    target.linearBookShelfCollect = null;
    target.imagesBookShelfSetNum = null;
    target.textBookShelfSetNum = null;
    target.linearBookShelfSetNum = null;
  }
}
