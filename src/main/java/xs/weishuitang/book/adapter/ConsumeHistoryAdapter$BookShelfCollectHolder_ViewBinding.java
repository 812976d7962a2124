/*
 * Connects a BookShelfCollectHolder to its consumption-history row. The constructor finds the
 * cover, title, coins, summary and time views by id in the source view and assigns them to the
 * holder. unbind sets all five fields back to null.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class ConsumeHistoryAdapter$BookShelfCollectHolder_ViewBinding implements Unbinder {
  private ConsumeHistoryAdapter.BookShelfCollectHolder target;

  public ConsumeHistoryAdapter$BookShelfCollectHolder_ViewBinding(
      ConsumeHistoryAdapter.BookShelfCollectHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view is not of the given
    // type. A mismatch therefore fails when the holder is built rather than later, when a row is
    // bound.
    target.simpleBookShelfImages = Utils.findRequiredViewAsType(source, R.id.simple_book_shelf_images, "field 'simpleBookShelfImages'", SimpleDraweeView.class);
    target.textBookShelfTitle = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_title, "field 'textBookShelfTitle'", TextView.class);
    target.consumedCoinsTextView = Utils.findRequiredViewAsType(source, R.id.consumed_coins, "field 'consumedCoinsTextView'", TextView.class);
    target.text_book_shelf_content = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_content, "field 'text_book_shelf_content'", TextView.class);
    target.text_book_shelf_time = Utils.findRequiredViewAsType(source, R.id.text_book_shelf_time, "field 'text_book_shelf_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsumeHistoryAdapter.BookShelfCollectHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleBookShelfImages = null;
    target.textBookShelfTitle = null;
    target.consumedCoinsTextView = null;
    target.text_book_shelf_content = null;
    target.text_book_shelf_time = null;
  }
}
