/*
 * Finds the four child views of a search-result row by id, stores them in the holder's fields, and
 * clears them again on unbind. Each lookup is required, so the binding fails at construction if
 * the layout lacks one of these ids or holds a view of a different type there.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class SearchBookListAdapter$SearchBookListHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SearchBookListAdapter.SearchBookListHolder target;

  public SearchBookListAdapter$SearchBookListHolder_ViewBinding(
      SearchBookListAdapter.SearchBookListHolder target, View source) {
    this.target = target;

    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    target.textBookShelfContent = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'textBookShelfContent'", TextView.class);
    target.tagContainers = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainers'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchBookListAdapter.SearchBookListHolder target = this.target;
    // Unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.textBookShelfContent = null;
    target.tagContainers = null;
  }
}
