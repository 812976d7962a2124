/*
 * Fills MainHomeRecommendAdapter.RecommendHolder's image and name views from a row view, throwing
 * if either id is missing or holds the wrong view type, and nulls both fields on unbind. A second
 * unbind throws IllegalStateException because the first one cleared target.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class MainHomeRecommendAdapter$RecommendHolder_ViewBinding implements Unbinder {
  private MainHomeRecommendAdapter.RecommendHolder target;

  public MainHomeRecommendAdapter$RecommendHolder_ViewBinding(
      MainHomeRecommendAdapter.RecommendHolder target, View source) {
    this.target = target;

    target.simpleMainHomeRecommend = Utils.findRequiredViewAsType(source, R.id.simple_main_home_recommend, "field 'simpleMainHomeRecommend'", SimpleDraweeView.class);
    target.textMainHomeName = Utils.findRequiredViewAsType(source, R.id.text_main_home_name, "field 'textMainHomeName'", TextView.class);
  }

  @Override
  public void unbind() {
    MainHomeRecommendAdapter.RecommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleMainHomeRecommend = null;
    target.textMainHomeName = null;
  }
}
