/*
 * Finds the cover image, name text and collect-count views of a recommended-book cell by id and
 * assigns them to the holder. On unbind, the same three fields are set back to null.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class SearchBoutiqueAdapter$SearchBoutiqueHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is cleared on the first unbind.
   */
  private SearchBoutiqueAdapter.SearchBoutiqueHolder target;

  public SearchBoutiqueAdapter$SearchBoutiqueHolder_ViewBinding(
      SearchBoutiqueAdapter.SearchBoutiqueHolder target, View source) {
    this.target = target;

    target.simpleMainHomeRecommend = Utils.findRequiredViewAsType(source, R.id.simple_main_home_recommend, "field 'simpleMainHomeRecommend'", SimpleDraweeView.class);
    target.textMainHomeName = Utils.findRequiredViewAsType(source, R.id.text_main_home_name, "field 'textMainHomeName'", TextView.class);
    target.textCollectNum = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'textCollectNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchBoutiqueAdapter.SearchBoutiqueHolder target = this.target;
    // A second unbind throws, because the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleMainHomeRecommend = null;
    target.textMainHomeName = null;
    target.textCollectNum = null;
  }
}
