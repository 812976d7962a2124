/*
 * Binds the cover, name, score and container views of a score row to the holder by resource id,
 * and releases them on unbind. The container is typed as RelativeLayout because the adapter casts
 * its layout params to RelativeLayout.LayoutParams. Unbind clears target first, so a second call
 * throws IllegalStateException.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class BookRackScoreAdapter$ScoreHolder_ViewBinding implements Unbinder {
  private BookRackScoreAdapter.ScoreHolder target;

  @UiThread
  public BookRackScoreAdapter$ScoreHolder_ViewBinding(BookRackScoreAdapter.ScoreHolder target,
      View source) {
    this.target = target;

    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_book_rack_score_cover, "field 'sdvCover'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_book_rack_score_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_book_rack_score_score, "field 'tvScore'", TextView.class);
    // The view with this id must exist and be a RelativeLayout, or this lookup throws and names
    // relativeLayout.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_book_rack_score, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRackScoreAdapter.ScoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvCover = null;
    target.tvName = null;
    target.tvScore = null;
    target.relativeLayout = null;
  }
}
