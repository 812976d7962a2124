/*
 * Finds each view of a history row by its id and stores it, cast to the expected type, in the
 * matching holder field. unbind clears those fields again. findRequiredViewAsType fails with an
 * exception naming the field when a view is missing or has the wrong type.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class BookShelfHistoryAdapter$BookShelfHistoryHolder_ViewBinding implements Unbinder {
  private BookShelfHistoryAdapter.BookShelfHistoryHolder target;

  public BookShelfHistoryAdapter$BookShelfHistoryHolder_ViewBinding(
      BookShelfHistoryAdapter.BookShelfHistoryHolder target, View source) {
    this.target = target;

    // The quoted text names the holder field in the error raised when a lookup fails.
    target.imagesSelectBookShelf = Utils.findRequiredViewAsType(source, R.id.images_select_book_shelf, "field 'imagesSelectBookShelf'", ImageView.class);
    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'contentTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_time, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BookShelfHistoryAdapter.BookShelfHistoryHolder target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the check above catches any later call.
    this.target = null;

    target.imagesSelectBookShelf = null;
    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.contentTextView = null;
    target.timeTextView = null;
  }
}
