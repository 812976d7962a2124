/*
 * Connects FeedbackActivity to the views of its layout through ButterKnife's Unbinder contract.
 * The constructor looks up each view by id, stores it in the activity's fields and attaches click
 * forwarding, and unbind later reverses all of it. Two views, the left title area and the edit
 * text, send their clicks to the activity's single onViewClicked method, so that method must tell
 * them apart by the view it receives. The binding must be built after the layout is inflated, and
 * unbound once before the activity is dropped.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same object is also
   * stored in the activity's own field.
   */
  private View linearMainTitleLeftView;

  private View textFeedBackEditView;

  /**
   * Uses the window's decor view as the search root, so call it only after setContentView, or the
   * first required lookup fails.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout without this view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.recyclerFeedbackMessagesList = Utils.findRequiredViewAsType(source, R.id.recycler_feedback_messages_list, "field 'recyclerFeedbackMessagesList'", MyRecyclerView.class);
    target.linearNoHaveMsg = Utils.findRequiredViewAsType(source, R.id.linear_no_have_msg, "field 'linearNoHaveMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_feed_back_edit, "field 'textFeedBackEdit' and method 'onViewClicked'");
    target.textFeedBackEdit = Utils.castView(view, R.id.text_feed_back_edit, "field 'textFeedBackEdit'", TextView.class);
    textFeedBackEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.springFeedBack = Utils.findRequiredViewAsType(source, R.id.spring_feed_back, "field 'springFeedBack'", SpringView.class);
  }

  /**
   * Throws if called a second time; otherwise it nulls the view fields and detaches both
   * listeners, which capture the activity, so the views stop referencing it.
   */
  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.recyclerFeedbackMessagesList = null;
    target.linearNoHaveMsg = null;
    target.textFeedBackEdit = null;
    target.springFeedBack = null;

    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    textFeedBackEditView.setOnClickListener(null);
    textFeedBackEditView = null;
  }
}
