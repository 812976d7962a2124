/*
 * Finds seven views under a root view and assigns them to fields of its target activity. These are
 * a MyRecyclerView list, the SpringView that wraps it, the four title-bar views and a text view.
 * No listeners are attached here, so unbind only has to null the seven fields. Every lookup is
 * required, so a layout missing any of these ids, or holding one of a different type, makes the
 * constructor throw. The field state is shared with the activity, which must not touch these views
 * after unbind.
 */
package xs.weishuitang.book.activity.min;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class RmdMoreActivity_ViewBinding implements Unbinder {
  private RmdMoreActivity target;

  public RmdMoreActivity_ViewBinding(RmdMoreActivity target) {
    // The activity's decor view is the search root, so ids anywhere in its window are found.
    this(target, target.getWindow().getDecorView());
  }

  public RmdMoreActivity_ViewBinding(RmdMoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or cannot be cast to the given class.
    target.recyclerFeaturedMore = Utils.findRequiredViewAsType(source, R.id.recycler_featured_more, "field 'recyclerFeaturedMore'", MyRecyclerView.class);
    target.springFeaturedMore = Utils.findRequiredViewAsType(source, R.id.spring_featured_more, "field 'springFeaturedMore'", SpringView.class);
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    // This is the last view bound, and it is also cleared last in unbind.
    target.textLookType = Utils.findRequiredViewAsType(source, R.id.text_look_type, "field 'textLookType'", TextView.class);
  }

  @Override
  public void unbind() {
    RmdMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast with the exception above.
    this.target = null;

    target.recyclerFeaturedMore = null;
    target.springFeaturedMore = null;
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.textLookType = null;
  }
}
