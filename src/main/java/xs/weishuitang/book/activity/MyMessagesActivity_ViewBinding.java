/*
 * Wires MyMessagesActivity's title bar, message list, empty-state layout and pull-to-refresh
 * container to their layout views, and routes taps on the left title area to the activity's
 * onViewClicked. unbind nulls every bound field and detaches the listener, after which the binding
 * cannot be used again.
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

public class MyMessagesActivity_ViewBinding implements Unbinder {
  private MyMessagesActivity target;

  /**
   * Kept apart from the activity field so unbind can still remove the listener after that field is
   * cleared.
   */
  private View linearMainTitleLeftClickView;

  public MyMessagesActivity_ViewBinding(MyMessagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMessagesActivity_ViewBinding(final MyMessagesActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once as a plain View so it can be both cast into the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftClickView = view;
    // The debouncing wrapper ignores further clicks that arrive in quick succession, so one tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.recyclerMyMessages = Utils.findRequiredViewAsType(source, R.id.recycler_my_messages, "field 'recyclerMyMessages'", MyRecyclerView.class);
    target.linearNoHaveMsg = Utils.findRequiredViewAsType(source, R.id.linear_no_have_msg, "field 'linearNoHaveMsg'", LinearLayout.class);
    target.springMyMessages = Utils.findRequiredViewAsType(source, R.id.spring_my_messages, "field 'springMyMessages'", SpringView.class);
  }

  @Override
  public void unbind() {
    MyMessagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.recyclerMyMessages = null;
    target.linearNoHaveMsg = null;
    target.springMyMessages = null;

    // The listener is removed after the fields are nulled; this works because the clicked view is
    // held here, not reached through the activity.
    linearMainTitleLeftClickView.setOnClickListener(null);
    linearMainTitleLeftClickView = null;
  }
}
