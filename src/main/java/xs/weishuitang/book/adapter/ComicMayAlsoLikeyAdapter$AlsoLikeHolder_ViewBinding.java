/*
 * Finds the cover and name views of a "may also like" row by id and stores them in the holder.
 * unbind clears both fields again. A missing view, or one of the wrong type, fails with an
 * exception naming the field.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class ComicMayAlsoLikeyAdapter$AlsoLikeHolder_ViewBinding implements Unbinder {
  private ComicMayAlsoLikeyAdapter.AlsoLikeHolder target;

  public ComicMayAlsoLikeyAdapter$AlsoLikeHolder_ViewBinding(
      ComicMayAlsoLikeyAdapter.AlsoLikeHolder target, View source) {
    this.target = target;

    target.simpleAlsoLike = Utils.findRequiredViewAsType(source, R.id.simple_also_like, "field 'simpleAlsoLike'", SimpleDraweeView.class);
    target.textAlsoLikeName = Utils.findRequiredViewAsType(source, R.id.text_also_like_name, "field 'textAlsoLikeName'", TextView.class);
  }

  @Override
  public void unbind() {
    ComicMayAlsoLikeyAdapter.AlsoLikeHolder target = this.target;
    // A second unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleAlsoLike = null;
    target.textAlsoLikeName = null;
  }
}
