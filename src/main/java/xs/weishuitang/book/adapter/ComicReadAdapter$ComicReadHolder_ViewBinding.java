/*
 * Finds a comic page row's image view by id and stores it in the holder. unbind sets that field
 * back to null. A second unbind throws, because target is already cleared.
 */
package xs.weishuitang.book.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class ComicReadAdapter$ComicReadHolder_ViewBinding implements Unbinder {
  private ComicReadAdapter.ComicReadHolder target;

  public ComicReadAdapter$ComicReadHolder_ViewBinding(ComicReadAdapter.ComicReadHolder target,
      View source) {
    this.target = target;

    target.simpleComicReadContent = Utils.findRequiredViewAsType(source, R.id.simple_comic_read_content, "field 'simpleComicReadContent'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ComicReadAdapter.ComicReadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleComicReadContent = null;
  }
}
