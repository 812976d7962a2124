/*
 * Binds the single title TextView of a search-history row into its holder and clears it on unbind.
 * The lookup is required, so the row layout must contain text_search_title as a TextView.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class SearchHistoryAdapter$SearchHistoryHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.SearchHistoryHolder target;

  public SearchHistoryAdapter$SearchHistoryHolder_ViewBinding(
      SearchHistoryAdapter.SearchHistoryHolder target, View source) {
    this.target = target;

    target.textSearchTitle = Utils.findRequiredViewAsType(source, R.id.text_search_title, "field 'textSearchTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryAdapter.SearchHistoryHolder target = this.target;
    // Only one unbind is allowed per binding; repeated calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSearchTitle = null;
  }
}
