/*
 * Connects the two views of a RecommendHolder to its fields and clears them again. The constructor
 * looks up each view by id inside the item view and stores it on the holder. unbind releases those
 * references and may run only once per binding.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class MainHomeRomancedAdapter$RecommendHolder_ViewBinding implements Unbinder {
  private MainHomeRomancedAdapter.RecommendHolder target;

  public MainHomeRomancedAdapter$RecommendHolder_ViewBinding(
      MainHomeRomancedAdapter.RecommendHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if source
    // lacks the id or the view found is not a SimpleDraweeView.
    target.simpleMainHomeRecommend = Utils.findRequiredViewAsType(source, R.id.simple_main_home_recommend, "field 'simpleMainHomeRecommend'", SimpleDraweeView.class);
    target.textMainHomeName = Utils.findRequiredViewAsType(source, R.id.text_main_home_name, "field 'textMainHomeName'", TextView.class);

  }

  @Override
  public void unbind() {
    MainHomeRomancedAdapter.RecommendHolder target = this.target;
    // A second unbind fails here, so an already cleared holder is never cleared twice without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleMainHomeRecommend = null;
    target.textMainHomeName = null;

  }
}
