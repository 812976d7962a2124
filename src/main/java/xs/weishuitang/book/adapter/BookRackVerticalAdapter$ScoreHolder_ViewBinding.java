/*
 * Looks up the cover, name, summary and category views of a vertical book row by id and assigns
 * them to the holder, and sets them back to null on unbind. Unbind works once per binding: it
 * clears the shared target reference first, so a repeated call throws IllegalStateException
 * instead of clearing again.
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

public class BookRackVerticalAdapter$ScoreHolder_ViewBinding implements Unbinder {
  private BookRackVerticalAdapter.ScoreHolder target;

  @UiThread
  public BookRackVerticalAdapter$ScoreHolder_ViewBinding(BookRackVerticalAdapter.ScoreHolder target,
      View source) {
    this.target = target;

    target.sdvImages = Utils.findRequiredViewAsType(source, R.id.sdv_book_rack_vertical_images, "field 'sdvImages'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_book_rack_vertical_name, "field 'tvName'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_book_rack_vertical_summary, "field 'tvSummary'", TextView.class);
    // Every lookup here is required, so a layout without this id or with a view of another type
    // throws while the binding is being created.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_book_rack_vertical_category, "field 'tvCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRackVerticalAdapter.ScoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImages = null;
    target.tvName = null;
    target.tvSummary = null;
    target.tvCategory = null;
  }
}
