/*
 * Looks up the six views of a hot-row holder by resource id and stores them in that holder's
 * fields, then sets those fields back to null on unbind. The constructor and unbind share the
 * single target reference, so each binding can be undone only once: a second unbind finds target
 * null and throws IllegalStateException.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class BookRackHotAdapter$HotHolder_ViewBinding implements Unbinder {
  private BookRackHotAdapter.HotHolder target;

  @UiThread
  public BookRackHotAdapter$HotHolder_ViewBinding(BookRackHotAdapter.HotHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted field name appears in that error.
    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_item_book_rack_hot_cover, "field 'sdvCover'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_book_rack_hot_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_item_book_rack_hot_num, "field 'tvNum'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_item_book_rack_hot_summary, "field 'tvSummary'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_item_book_rack_hot_category, "field 'tvCategory'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_item_book_rack_hot_type, "field 'tvType'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRackHotAdapter.HotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind throw instead of silently
    // nulling the fields again.
    this.target = null;

    target.sdvCover = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvSummary = null;
    target.tvCategory = null;
    target.tvType = null;
  }
}
