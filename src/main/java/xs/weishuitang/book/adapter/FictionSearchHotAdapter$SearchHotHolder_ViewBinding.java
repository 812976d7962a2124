/*
 * Connects a FictionSearchHotAdapter.SearchHotHolder to its row views. The constructor looks up
 * the cover image and the name and type text views in source by resource id and assigns them to
 * the holder. unbind() nulls those fields and the holder reference.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class FictionSearchHotAdapter$SearchHotHolder_ViewBinding implements Unbinder {
  private FictionSearchHotAdapter.SearchHotHolder target;

  public FictionSearchHotAdapter$SearchHotHolder_ViewBinding(FictionSearchHotAdapter.SearchHotHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, naming the quoted
    // field.
    target.simpleMainHomeRecommend = Utils.findRequiredViewAsType(source, R.id.simple_main_home_recommend, "field 'simpleMainHomeRecommend'", SimpleDraweeView.class);
    target.textMainHomeName = Utils.findRequiredViewAsType(source, R.id.text_main_home_name, "field 'textMainHomeName'", TextView.class);
    target.textMainHomeType = Utils.findRequiredViewAsType(source, R.id.text_main_home_type, "field 'textMainHomeType'", TextView.class);
  }

  @Override
  public void unbind() {
    FictionSearchHotAdapter.SearchHotHolder target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleMainHomeRecommend = null;
    target.textMainHomeName = null;
    target.textMainHomeType = null;
  }
}
