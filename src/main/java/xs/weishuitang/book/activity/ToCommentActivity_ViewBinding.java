/*
 * Binds ToCommentActivity's title bar, Fresco image view, name text, comment input, publish area
 * and status text to its fields. Clicks on the back area and the publish area are routed to
 * onViewClicked. References to those two clickable views are kept so unbind can detach their
 * listeners after nulling all nine fields. The content view must exist before binding, and unbind
 * may run only once.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class ToCommentActivity_ViewBinding implements Unbinder {
  private ToCommentActivity target;

  private View linearMainTitleLeftView;
  private View linearCommentsPublishView;

  public ToCommentActivity_ViewBinding(ToCommentActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public ToCommentActivity_ViewBinding(final ToCommentActivity target, View source) {
    this.target = target;

    View view;
    // The back area is fetched as a plain View and then cast, so the same instance is stored in
    // the field and kept in linearMainTitleLeftView for unbind.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // The debouncing listener suppresses rapid repeated taps, so one quick double tap on back
    // normally calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    // The layout view must really be a SimpleDraweeView, or the typed lookup throws instead of
    // binding.
    target.simpleBooksComments = Utils.findRequiredViewAsType(source, R.id.simple_books_comments, "field 'simpleBooksComments'", SimpleDraweeView.class);
    target.textBooksCommentsName = Utils.findRequiredViewAsType(source, R.id.text_books_comments_name, "field 'textBooksCommentsName'", TextView.class);
    target.editCommentsBottom = Utils.findRequiredViewAsType(source, R.id.edit_comments_bottom, "field 'editCommentsBottom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_comments_publish, "field 'linearCommentsPublish' and method 'onViewClicked'");
    target.linearCommentsPublish = Utils.castView(view, R.id.linear_comments_publish, "field 'linearCommentsPublish'", LinearLayout.class);
    linearCommentsPublishView = view;
    // Publishing goes through the same onViewClicked as the back area. The activity tells the two
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'mStatusTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ToCommentActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.simpleBooksComments = null;
    target.textBooksCommentsName = null;
    target.editCommentsBottom = null;
    target.linearCommentsPublish = null;
    target.mStatusTextView = null;

    // Both stored views were set in the constructor, so on the first unbind they are non-null when
    // their listeners are removed.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    linearCommentsPublishView.setOnClickListener(null);
    linearCommentsPublishView = null;
  }
}
