/*
 * Connects DaShangRecordActivity's seven annotated views, the title-bar parts, the RecyclerView
 * and the SpringView, to views found by id in a source view. Each lookup fails when the view is
 * missing or of the wrong type. No click listeners are set up here, so unbind just nulls every
 * bound field, and it can run only once.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;

import xs.weishuitang.book.R;

public class DaShangRecordActivity_ViewBinding implements Unbinder {
  private DaShangRecordActivity target;

  public DaShangRecordActivity_ViewBinding(DaShangRecordActivity target) {
    // Searches the window's decor view, so the activity's content must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DaShangRecordActivity_ViewBinding(DaShangRecordActivity target, View source) {
    this.target = target;

    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.icTitleHome = Utils.findRequiredViewAsType(source, R.id.ic_title_home, "field 'icTitleHome'", ImageView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SpringView.class);
  }

  @Override
  public void unbind() {
    DaShangRecordActivity target = this.target;
    // Clearing target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.icTitleHome = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.rvContent = null;
    target.refresh = null;
  }
}
