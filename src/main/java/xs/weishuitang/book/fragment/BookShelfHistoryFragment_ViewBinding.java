/*
 * Uses Butter Knife to bind twelve views found in a root view to fields of a
 * BookShelfHistoryFragment, with no click listeners. The constructor is therefore pure lookup, and
 * unbind only nulls fields. Each lookup throws if its id is missing or the view has another type.
 * unbind clears the held target first, so a second call throws IllegalStateException.
 */
package xs.weishuitang.book.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class BookShelfHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind tests it to reject a repeated call.
   */
  private BookShelfHistoryFragment target;

  /**
   * The target parameter is not final here because, unlike the other binders, no anonymous
   * listener captures it.
   */
  public BookShelfHistoryFragment_ViewBinding(BookShelfHistoryFragment target, View source) {
    this.target = target;

    // Every view below is required; a layout missing any of these ids makes construction fail
    // instead of leaving a field null.
    target.linearBookShelfNoHave = Utils.findRequiredViewAsType(source, R.id.linear_book_shelf_no_have, "field 'linearBookShelfNoHave'", LinearLayout.class);
    target.recyclerBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.recycler_bookshelf_collect, "field 'recyclerBookshelfCollect'", MyRecyclerView.class);
    target.imagesSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.images_select_book_shelf_all, "field 'imagesSelectBookShelfAll'", ImageView.class);
    target.linearSelectBookShelfAll = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_all, "field 'linearSelectBookShelfAll'", LinearLayout.class);
    target.textSelectBookShelfDeleteNum = Utils.findRequiredViewAsType(source, R.id.text_select_book_shelf_delete_num, "field 'textSelectBookShelfDeleteNum'", TextView.class);
    target.linearSelectBookShelfDelete = Utils.findRequiredViewAsType(source, R.id.linear_select_book_shelf_delete, "field 'linearSelectBookShelfDelete'", LinearLayout.class);
    target.relativeBookShelfBottom = Utils.findRequiredViewAsType(source, R.id.relative_book_shelf_bottom, "field 'relativeBookShelfBottom'", RelativeLayout.class);
    target.springBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.spring_bookshelf_collect, "field 'springBookshelfCollect'", SpringView.class);
    target.textTips = Utils.findRequiredViewAsType(source, R.id.text_tips, "field 'textTips'", TextView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.manager_text_view = Utils.findRequiredViewAsType(source, R.id.manager_text_view, "field 'manager_text_view'", TextView.class);
    // Typed as ViewGroup, so any layout container at this id passes the cast, while a plain
    // non-group view would make the lookup throw.
    target.title_container = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'title_container'", ViewGroup.class);
  }

  /**
   * Clears target before touching the fragment's fields, so the once-only rule holds even if a
   * caller invokes unbind twice.
   */
  @Override
  public void unbind() {
    BookShelfHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the twelve fields set in the constructor; with no listeners attached, the
    // fragment's fields are the only references to release.
    target.linearBookShelfNoHave = null;
    target.recyclerBookshelfCollect = null;
    target.imagesSelectBookShelfAll = null;
    target.linearSelectBookShelfAll = null;
    target.textSelectBookShelfDeleteNum = null;
    target.linearSelectBookShelfDelete = null;
    target.relativeBookShelfBottom = null;
    target.springBookshelfCollect = null;
    target.textTips = null;
    target.linearContent = null;
    target.manager_text_view = null;
    target.title_container = null;
  }
}
