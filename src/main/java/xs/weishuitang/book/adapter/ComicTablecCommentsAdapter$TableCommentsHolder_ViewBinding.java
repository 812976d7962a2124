/*
 * Connects a TableCommentsHolder to its row view. The constructor looks up the avatar, name, date
 * and content views by id in the source view and stores them on the holder, and unbind clears all
 * four.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class ComicTablecCommentsAdapter$TableCommentsHolder_ViewBinding implements Unbinder {
  private ComicTablecCommentsAdapter.TableCommentsHolder target;

  public ComicTablecCommentsAdapter$TableCommentsHolder_ViewBinding(
      ComicTablecCommentsAdapter.TableCommentsHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type. A
    // layout missing any of these four views therefore fails as soon as the holder is made.
    target.simpleCommentsHead = Utils.findRequiredViewAsType(source, R.id.simple_comments_head, "field 'simpleCommentsHead'", SimpleDraweeView.class);
    target.textCommentsName = Utils.findRequiredViewAsType(source, R.id.text_comments_name, "field 'textCommentsName'", TextView.class);
    target.textCommentsDate = Utils.findRequiredViewAsType(source, R.id.text_comments_date, "field 'textCommentsDate'", TextView.class);
    target.textCommentsContent = Utils.findRequiredViewAsType(source, R.id.text_comments_content, "field 'textCommentsContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ComicTablecCommentsAdapter.TableCommentsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleCommentsHead = null;
    target.textCommentsName = null;
    target.textCommentsDate = null;
    target.textCommentsContent = null;
  }
}
