/*
 * Connects each annotated field of a ranking-list row holder to its view in the row layout, and
 * later disconnects them. The constructor looks up fifteen views by resource id inside the given
 * source view and stores them in the holder's package-visible fields. unbind sets those same
 * fields back to null. The object's only state is the holder reference, and unbind may run once
 * after construction, since a second call finds that reference cleared and throws.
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

public class RankingListAdapter$RankingListHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is non-null from construction until unbind, which uses null as the sign
   * that the bindings were already released.
   */
  private RankingListAdapter.RankingListHolder target;

  public RankingListAdapter$RankingListHolder_ViewBinding(
      RankingListAdapter.RankingListHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view's tree for the id and casts the result. If the id is
    // absent or the view has another type, it throws with the quoted field name in the message, so
    // a row layout missing any of these ids fails when the holder is created rather than later
    // during binding.
    target.textOtherSort = Utils.findRequiredViewAsType(source, R.id.text_other_sort, "field 'textOtherSort'", TextView.class);
    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    target.textBookShelfContent = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'textBookShelfContent'", TextView.class);
    target.textBookShelfTagsOne = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_tags_one, "field 'textBookShelfTagsOne'", TextView.class);
    target.textBookShelfTypeTags = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_type_tags, "field 'textBookShelfTypeTags'", TextView.class);
    target.imagesBookShelfHot = Utils.findRequiredViewAsType(source, R.id.images_book_shelf_hot, "field 'imagesBookShelfHot'", ImageView.class);
    target.textBookShelfHotNum = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_hot_num, "field 'textBookShelfHotNum'", TextView.class);
    target.linearBookShelfHot = Utils.findRequiredViewAsType(source, R.id.linear_book_shelf_hot, "field 'linearBookShelfHot'", LinearLayout.class);
    target.imagesBookShelfSelect = Utils.findRequiredViewAsType(source, R.id.images_book_shelf_select, "field 'imagesBookShelfSelect'", ImageView.class);
    target.textBookShelfCollectNum = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_collect_num, "field 'textBookShelfCollectNum'", TextView.class);
    target.linearBookShelfCollect = Utils.findRequiredViewAsType(source, R.id.linear_book_shelf_collect, "field 'linearBookShelfCollect'", LinearLayout.class);
    target.imagesBookShelfSetNum = Utils.findRequiredViewAsType(source, R.id.images_book_shelf_set_num, "field 'imagesBookShelfSetNum'", ImageView.class);
    target.textBookShelfSetNum = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_set_num, "field 'textBookShelfSetNum'", TextView.class);
    target.linearBookShelfSetNum = Utils.findRequiredViewAsType(source, R.id.linear_book_shelf_set_num, "field 'linearBookShelfSetNum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RankingListAdapter.RankingListHolder target = this.target;
    // Guards against a second unbind: the first call cleared this.target, so calling again throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views; any use of these fields
    // after unbind would hit null.
    target.textOtherSort = null;
    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.textBookShelfContent = null;
    target.textBookShelfTagsOne = null;
    target.textBookShelfTypeTags = null;
    target.imagesBookShelfHot = null;
    target.textBookShelfHotNum = null;
    target.linearBookShelfHot = null;
    target.imagesBookShelfSelect = null;
    target.textBookShelfCollectNum = null;
    target.linearBookShelfCollect = null;
    target.imagesBookShelfSetNum = null;
    target.textBookShelfSetNum = null;
    target.linearBookShelfSetNum = null;
  }
}
