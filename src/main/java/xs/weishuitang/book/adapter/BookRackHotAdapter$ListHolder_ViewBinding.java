/*
 * Fills the cover, name and reader-count fields of a list-row holder from the row view by id, and
 * nulls them again on unbind; after one unbind the stored target is null and any further call
 * throws IllegalStateException.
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

public class BookRackHotAdapter$ListHolder_ViewBinding implements Unbinder {
  private BookRackHotAdapter.ListHolder target;

  @UiThread
  public BookRackHotAdapter$ListHolder_ViewBinding(BookRackHotAdapter.ListHolder target,
      View source) {
    this.target = target;

    // These ids belong to the list-row layout, so source must be inflated from that layout; a
    // hot-row view lacks them and the required lookup throws.
    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_item_book_rack_hot_list_cover, "field 'sdvCover'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_book_rack_hot_list_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_item_book_rack_hot_list_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRackHotAdapter.ListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvCover = null;
    target.tvName = null;
    target.tvNum = null;
  }
}
