/*
 * Connects a ComicRewardHolder to its row view. The constructor finds the price text view in the
 * source view and stores it on the holder, and unbind releases it. Unbind may run only once,
 * because a second call throws.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class ComicRewardAdapter$ComicRewardHolder_ViewBinding implements Unbinder {
  private ComicRewardAdapter.ComicRewardHolder target;

  public ComicRewardAdapter$ComicRewardHolder_ViewBinding(ComicRewardAdapter.ComicRewardHolder target,
      View source) {
    this.target = target;

    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ComicRewardAdapter.ComicRewardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPrice = null;
  }
}
