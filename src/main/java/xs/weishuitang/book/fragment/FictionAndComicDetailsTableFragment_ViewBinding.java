/*
 * Binds FictionAndComicDetailsTableFragment's eleven annotated view fields by id from the inflated
 * view, with no click bindings, and sets each of them to null in unbind.
 */
package xs.weishuitang.book.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class FictionAndComicDetailsTableFragment_ViewBinding implements Unbinder {
  private FictionAndComicDetailsTableFragment target;

  @UiThread
  public FictionAndComicDetailsTableFragment_ViewBinding(FictionAndComicDetailsTableFragment target,
      View source) {
    this.target = target;

    // Any missing id or mismatched view type makes the lookup fail immediately instead of leaving
    // a field null.
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    // The current-item container is bound as a plain View, so it can be any view type in the
    // layout.
    target.tvCurrentContainer = Utils.findRequiredView(source, R.id.tv_current_container, "field 'tvCurrentContainer'");
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // The direction-choose list and its container are bound separately, so the target can act on
    // the container as a whole.
    target.mRvDirectionChoose = Utils.findRequiredViewAsType(source, R.id.rv_direction_choose, "field 'mRvDirectionChoose'", RecyclerView.class);
    target.mRvDirectionChooseContainer = Utils.findRequiredViewAsType(source, R.id.rv_direction_choose_container, "field 'mRvDirectionChooseContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FictionAndComicDetailsTableFragment target = this.target;
    // Throws on a second unbind, so each binding is unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so any code that runs after onDestroyView must
    // check them before use.
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.llTitle = null;
    target.tvCount = null;
    target.tvCurrent = null;
    target.tvCurrentContainer = null;
    target.ivArrow = null;
    target.rvContent = null;
    target.mRvDirectionChoose = null;
    target.mRvDirectionChooseContainer = null;
  }
}
