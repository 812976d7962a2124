/*
 * Connects the views of one BookDownAdapter row to the fields of BookShelfHistoryHolder. The
 * constructor looks up five required views by id, including the selection icon, cover, title,
 * content and time. unbind nulls all five and the binding's target, after which a further unbind
 * throws.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class BookDownAdapter$BookShelfHistoryHolder_ViewBinding implements Unbinder {
  private BookDownAdapter.BookShelfHistoryHolder target;

  public BookDownAdapter$BookShelfHistoryHolder_ViewBinding(
      BookDownAdapter.BookShelfHistoryHolder target, View source) {
    this.target = target;

    target.imagesSelectBookShelf = Utils.findRequiredViewAsType(source, R.id.images_select_book_shelf, "field 'imagesSelectBookShelf'", ImageView.class);
    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    // The field names differ from the ids, so text_book_shelf_content fills contentTextView and
    // text_book_shelf_time fills timeTextView.
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'contentTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_time, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDownAdapter.BookShelfHistoryHolder target = this.target;
    // Guards against a repeated unbind, which finds the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagesSelectBookShelf = null;
    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.contentTextView = null;
    target.timeTextView = null;
  }
}
