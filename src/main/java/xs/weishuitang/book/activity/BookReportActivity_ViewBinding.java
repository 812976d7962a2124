/*
 * Looks up ten views in BookReportActivity's layout, stores them in the activity's fields, and
 * wires the left title area to the activity's no-argument onViewClicked. unbind clears the fields
 * and detaches that one listener, and may run only once.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class BookReportActivity_ViewBinding implements Unbinder {
    private BookReportActivity target;

    /**
     * Held here because unbind nulls target.linearMainTitleLeft before it removes the listener.
     */
    private View linearMainTitleLeftView;

    public BookReportActivity_ViewBinding (BookReportActivity target) {
        // Searches from the decor view, so the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BookReportActivity_ViewBinding (final BookReportActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
        target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        linearMainTitleLeftView = view;
        // Debounced, so several quick taps produce one call; the clicked view is dropped because
        // this activity's handler takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View clickedView) {
                target.onViewClicked();
            }
        });
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        target.recyclerBookReport = Utils.findRequiredViewAsType(source, R.id.recycler_book_report, "field 'recyclerBookReport'", MyRecyclerView.class);
        // The quoted descriptions only feed error messages, so the names inside them do not affect
        // which field is assigned.
        target.mIcTitleHome = Utils.findRequiredViewAsType(source, R.id.ic_title_home, "field 'mIcTitleHome'", ImageView.class);
        target.mEditFeedContent = Utils.findRequiredViewAsType(source, R.id.edit_feed_content, "field 'mEditFeedContent'", EditText.class);
        target.mNumOfContent = Utils.findRequiredViewAsType(source, R.id.num_of_content, "field 'mNumOfContent'", TextView.class);
        target.mEditFeedPhone = Utils.findRequiredViewAsType(source, R.id.edit_feed_phone, "field 'mEditFeedPhone'", EditText.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
    }

    @Override
    public void unbind () {
        BookReportActivity target = this.target;
        // A second unbind finds null here and throws, because the line below cleared it on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.textMainTitleRight = null;
        target.linearMainTitleRight = null;
        target.recyclerBookReport = null;
        target.mIcTitleHome = null;
        target.mEditFeedContent = null;
        target.mNumOfContent = null;
        target.mEditFeedPhone = null;
        target.mSubmit = null;

        // The anonymous listener holds the activity, so removing it stops the title view from
        // keeping the activity reachable.
        linearMainTitleLeftView.setOnClickListener(null);
        linearMainTitleLeftView = null;
    }
}
