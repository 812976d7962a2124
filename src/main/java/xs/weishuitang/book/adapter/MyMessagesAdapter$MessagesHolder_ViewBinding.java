/*
 * Connects the type, date, title and content TextViews of a MessagesHolder to its fields and
 * clears them on unbind. All four lookups are required, so the message item layout must contain
 * each id.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class MyMessagesAdapter$MessagesHolder_ViewBinding implements Unbinder {
  private MyMessagesAdapter.MessagesHolder target;

  public MyMessagesAdapter$MessagesHolder_ViewBinding(MyMessagesAdapter.MessagesHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message, thrown when the id is missing
    // or the view is not a TextView.
    target.textMessagesType = Utils.findRequiredViewAsType(source, R.id.text_messages_type, "field 'textMessagesType'", TextView.class);
    target.textMessagesDate = Utils.findRequiredViewAsType(source, R.id.text_messages_date, "field 'textMessagesDate'", TextView.class);
    target.textMessagesTitle = Utils.findRequiredViewAsType(source, R.id.text_messages_title, "field 'textMessagesTitle'", TextView.class);
    target.textMessagesContent = Utils.findRequiredViewAsType(source, R.id.text_messages_content, "field 'textMessagesContent'", TextView.class);

  }

  @Override
  public void unbind() {
    MyMessagesAdapter.MessagesHolder target = this.target;
    // Nulls the stored target first, so any later unbind call fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMessagesType = null;
    target.textMessagesDate = null;
    target.textMessagesTitle = null;
    target.textMessagesContent = null;

  }
}
