/*
 * Looks up the required SuperTextView by id to fill the tag holder's mTvTag, and clears it in
 * unbind, which may run only once.
 */
package xs.weishuitang.book.adapter;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import xs.weishuitang.book.R;

public class BookDetailTagAdapter$BookDetailTagHolder_ViewBinding implements Unbinder {
  private BookDetailTagAdapter.BookDetailTagHolder target;

  public BookDetailTagAdapter$BookDetailTagHolder_ViewBinding(
      BookDetailTagAdapter.BookDetailTagHolder target, View source) {
    this.target = target;

    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_book_detail_tag, "field 'mTvTag'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailTagAdapter.BookDetailTagHolder target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTag = null;
  }
}
