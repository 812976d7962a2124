/*
 * Assigns a report row's label text view and its right-hand icon view to the holder by id, and
 * nulls both on unbind. The icon is looked up as a plain View. Unbind can run once; afterwards
 * target is null and another call throws IllegalStateException.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class BookReportAdapter$BookReportHolder_ViewBinding implements Unbinder {
  private BookReportAdapter.BookReportHolder target;

  @UiThread
  public BookReportAdapter$BookReportHolder_ViewBinding(
      BookReportAdapter.BookReportHolder target, View source) {
    this.target = target;

    target.textBookReportSelectType = Utils.findRequiredViewAsType(source, R.id.text_book_report_select_type, "field 'textBookReportSelectType'", TextView.class);
    // findRequiredView only checks that the id exists; it does no type check, because the field is
    // declared as View.
    target.right_icon = Utils.findRequiredView(source, R.id.right_icon, "field 'right_icon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookReportAdapter.BookReportHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textBookReportSelectType = null;
    target.right_icon = null;
  }
}
