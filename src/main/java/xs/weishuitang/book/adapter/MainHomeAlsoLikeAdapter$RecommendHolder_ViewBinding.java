/*
 * Looks up MainHomeAlsoLikeAdapter.RecommendHolder's cover image, name view, tag container and
 * content view under a row view and stores them in the constructor. unbind sets them back to null
 * and succeeds only once.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class MainHomeAlsoLikeAdapter$RecommendHolder_ViewBinding implements Unbinder {
  private MainHomeAlsoLikeAdapter.RecommendHolder target;

  public MainHomeAlsoLikeAdapter$RecommendHolder_ViewBinding(
      MainHomeAlsoLikeAdapter.RecommendHolder target, View source) {
    this.target = target;

    target.simplePresidentsRomanceTop = Utils.findRequiredViewAsType(source, R.id.simple_presidents_romance_top, "field 'simplePresidentsRomanceTop'", SimpleDraweeView.class);
    target.textSimplePresidentsRomanceNameTop = Utils.findRequiredViewAsType(source, R.id.text_simple_presidents_romance_name_top, "field 'textSimplePresidentsRomanceNameTop'", TextView.class);
    // tagContainers is typed as a plain ViewGroup, so any container class at tag_container
    // satisfies the lookup.
    target.tagContainers = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainers'", ViewGroup.class);
    // This field reads the id text_fiction_hot_boutique_content, whose name differs from the
    // field's; the quoted text uses the field name for errors.
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_content, "field 'contentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MainHomeAlsoLikeAdapter.RecommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simplePresidentsRomanceTop = null;
    target.textSimplePresidentsRomanceNameTop = null;
    target.tagContainers = null;
    target.contentTextView = null;
  }
}
