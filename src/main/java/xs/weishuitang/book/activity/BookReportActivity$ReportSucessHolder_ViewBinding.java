/*
 * Binds the ReportSucessHolder's single ImageView to images_dialog_close inside a root view passed
 * in by the caller, and clears it on unbind. There is no window-based constructor, so the caller
 * must pass the inflated view that contains that id.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class BookReportActivity$ReportSucessHolder_ViewBinding implements Unbinder {
    private BookReportActivity.ReportSucessHolder target;

    public BookReportActivity$ReportSucessHolder_ViewBinding (BookReportActivity.ReportSucessHolder target, View source) {
        this.target = target;

        target.imagesDialogClose = Utils.findRequiredViewAsType(source, R.id.images_dialog_close, "field 'imagesDialogClose'", ImageView.class);
    }

    @Override
    public void unbind () {
        BookReportActivity.ReportSucessHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imagesDialogClose = null;
    }
}
