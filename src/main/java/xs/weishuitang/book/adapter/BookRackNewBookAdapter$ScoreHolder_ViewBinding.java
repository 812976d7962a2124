/*
 * Finds the cover image, name and author views of a new-book row by id and assigns them to the
 * holder's fields, and nulls those fields on unbind. Unbind is allowed once per binding; a second
 * call sees a null target and throws IllegalStateException.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class BookRackNewBookAdapter$ScoreHolder_ViewBinding implements Unbinder {
  private BookRackNewBookAdapter.ScoreHolder target;

  @UiThread
  public BookRackNewBookAdapter$ScoreHolder_ViewBinding(BookRackNewBookAdapter.ScoreHolder target,
      View source) {
    this.target = target;

    // The view with this id must exist in source and be a SimpleDraweeView, or the lookup throws
    // and names the field in its message.
    target.sdvImages = Utils.findRequiredViewAsType(source, R.id.sdv_book_rack_new_book_images, "field 'sdvImages'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_book_rack_new_book_name, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_rack_new_book_author, "field 'tvAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRackNewBookAdapter.ScoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImages = null;
    target.tvName = null;
    target.tvAuthor = null;
  }
}
