/*
 * Attaches a row's category-tag TextView to its holder by id, detaches it on unbind, and throws if
 * unbind is called twice.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class TypeHomeAllAdapter$TypeHomeAllHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the binding as cleared.
   */
  private TypeHomeAllAdapter.TypeHomeAllHolder target;

  public TypeHomeAllAdapter$TypeHomeAllHolder_ViewBinding(
      TypeHomeAllAdapter.TypeHomeAllHolder target, View source) {
    this.target = target;

    target.textTypeTags = Utils.findRequiredViewAsType(source, R.id.text_type_tags, "field 'textTypeTags'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeHomeAllAdapter.TypeHomeAllHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTypeTags = null;
  }
}
