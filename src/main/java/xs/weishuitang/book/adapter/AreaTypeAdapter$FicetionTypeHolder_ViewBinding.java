/*
 * Wires the views of one AreaTypeAdapter row into its FicetionTypeHolder fields. The constructor
 * looks up four required views in the inflated row by id and assigns them, and unbind nulls those
 * fields again. Once unbind has run, the binding keeps no holder, so it can be unbound only once.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class AreaTypeAdapter$FicetionTypeHolder_ViewBinding implements Unbinder {
  private AreaTypeAdapter.FicetionTypeHolder target;

  public AreaTypeAdapter$FicetionTypeHolder_ViewBinding(AreaTypeAdapter.FicetionTypeHolder target,
      View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType fails at bind time if the id is absent from the row or
    // the view is of another class, and the quoted field name appears in that error.
    target.textLinearFictionMainType = Utils.findRequiredViewAsType(source, R.id.text_linear_fiction_main_type, "field 'textLinearFictionMainType'", TextView.class);
    target.linearFeaturedMore = Utils.findRequiredViewAsType(source, R.id.linear_featured_more, "field 'linearFeaturedMore'", LinearLayout.class);
    target.linearFictionMainTypeOne = Utils.findRequiredViewAsType(source, R.id.linear_fiction_main_type_one, "field 'linearFictionMainTypeOne'", RelativeLayout.class);
    target.recyclerFictionSearchBoutique = Utils.findRequiredViewAsType(source, R.id.recycler_fiction_search_boutique, "field 'recyclerFictionSearchBoutique'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaTypeAdapter.FicetionTypeHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the holder fields, so a failure while clearing
    // them cannot leave it pointing at the holder.
    this.target = null;

    target.textLinearFictionMainType = null;
    target.linearFeaturedMore = null;
    target.linearFictionMainTypeOne = null;
    target.recyclerFictionSearchBoutique = null;
  }
}
