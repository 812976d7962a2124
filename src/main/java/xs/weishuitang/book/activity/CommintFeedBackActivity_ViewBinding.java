/*
 * Binds CommintFeedBackActivity's eight view fields and routes taps on two of them, the left title
 * area and text_feed_back_edit, into the activity's onViewClicked along with the tapped view.
 * unbind nulls the fields, detaches both listeners and may be called only once.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class CommintFeedBackActivity_ViewBinding implements Unbinder {
    private CommintFeedBackActivity target;

    /**
     * Both are kept here so unbind can still reach these views after it has nulled the matching
     * activity fields.
     */
    private View linearMainTitleLeftView;
    private View textFeedBackEditView;

    public CommintFeedBackActivity_ViewBinding (CommintFeedBackActivity target) {
        // Requires the content view to be set, since lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CommintFeedBackActivity_ViewBinding (final CommintFeedBackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
        target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        linearMainTitleLeftView = view;
        // Both listeners call the same onViewClicked, so the passed view is what tells the two
        // taps apart; debouncing drops a click that comes before the previous one has been
        // re-enabled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        target.editFeedBackMessage = Utils.findRequiredViewAsType(source, R.id.edit_feed_back_message, "field 'editFeedBackMessage'", EditText.class);
        target.editFeedPhone = Utils.findRequiredViewAsType(source, R.id.edit_feed_phone, "field 'editFeedPhone'", EditText.class);
        // Looked up as a plain View first, so the same reference can both be cast into the field
        // and kept for removing the listener.
        view = Utils.findRequiredView(source, R.id.text_feed_back_edit, "field 'textFeedBackEdit' and method 'onViewClicked'");
        target.textFeedBackEdit = Utils.castView(view, R.id.text_feed_back_edit, "field 'textFeedBackEdit'", TextView.class);
        textFeedBackEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTextNumTipTextView = Utils.findRequiredViewAsType(source, R.id.text_num_tip_text_view, "field 'mTextNumTipTextView'", TextView.class);
    }

    @Override
    public void unbind () {
        CommintFeedBackActivity target = this.target;
        // Throws on a repeated unbind because the first call left this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.textMainTitleRight = null;
        target.linearMainTitleRight = null;
        target.editFeedBackMessage = null;
        target.editFeedPhone = null;
        target.textFeedBackEdit = null;
        target.mTextNumTipTextView = null;

        // Listeners are removed after the fields are cleared; this works only because the private
        // view copies outlive that step.
        linearMainTitleLeftView.setOnClickListener(null);
        linearMainTitleLeftView = null;
        textFeedBackEditView.setOnClickListener(null);
        textFeedBackEditView = null;
    }
}
