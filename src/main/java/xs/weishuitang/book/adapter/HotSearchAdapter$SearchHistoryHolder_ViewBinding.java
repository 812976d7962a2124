/*
 * Binds HotSearchAdapter.SearchHistoryHolder's title TextView from a row view and nulls it on
 * unbind; a second unbind throws IllegalStateException.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class HotSearchAdapter$SearchHistoryHolder_ViewBinding implements Unbinder {
  private HotSearchAdapter.SearchHistoryHolder target;

  public HotSearchAdapter$SearchHistoryHolder_ViewBinding(
      HotSearchAdapter.SearchHistoryHolder target, View source) {
    this.target = target;

    // Throws if text_search_title is missing under source or is not a TextView.
    target.textSearchTitle = Utils.findRequiredViewAsType(source, R.id.text_search_title, "field 'textSearchTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HotSearchAdapter.SearchHistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSearchTitle = null;
  }
}
