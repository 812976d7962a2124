/*
 * Connects a FeedBackMessageAdapter.FeedBacHolder to its row views. The constructor finds the
 * avatar image and four text views in source by resource id and stores them in the holder's
 * fields. unbind() sets those fields back to null and releases the holder.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class FeedBackMessageAdapter$FeedBacHolder_ViewBinding implements Unbinder {
  private FeedBackMessageAdapter.FeedBacHolder target;

  public FeedBackMessageAdapter$FeedBacHolder_ViewBinding(FeedBackMessageAdapter.FeedBacHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the quoted field
    // name is the one reported in that failure.
    target.simpleFeedBackMessagesHead = Utils.findRequiredViewAsType(source, R.id.simple_feed_back_messages_head, "field 'simpleFeedBackMessagesHead'", SimpleDraweeView.class);
    target.textMessagesType = Utils.findRequiredViewAsType(source, R.id.text_messages_type, "field 'textMessagesType'", TextView.class);
    target.textMessagesDate = Utils.findRequiredViewAsType(source, R.id.text_messages_date, "field 'textMessagesDate'", TextView.class);
    target.textMessagesTitle = Utils.findRequiredViewAsType(source, R.id.text_messages_title, "field 'textMessagesTitle'", TextView.class);
    target.textMessagesContent = Utils.findRequiredViewAsType(source, R.id.text_messages_content, "field 'textMessagesContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackMessageAdapter.FeedBacHolder target = this.target;
    // The first unbind() clears the holder reference, so a repeated call reaches this check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleFeedBackMessagesHead = null;
    target.textMessagesType = null;
    target.textMessagesDate = null;
    target.textMessagesTitle = null;
    target.textMessagesContent = null;
  }
}
