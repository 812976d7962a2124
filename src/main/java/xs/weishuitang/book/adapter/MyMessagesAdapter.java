/*
 * Lists the user's messages, one card per UserMessagesData entry. The base adapter holds dataList
 * and item clicks. This subclass supplies the message item layout and a MessagesHolder. On bind it
 * copies the title, creation time and content of the entry at that position into the holder's text
 * views.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.UserMessagesData;

public class MyMessagesAdapter extends BaseItemClickAdapter<UserMessagesData.DataBean> {

    public MyMessagesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new MessagesHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_messages_adapter;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessagesHolder messagesHolder= (MessagesHolder) holder;
        messagesHolder.textMessagesTitle.setText(dataList.get(position).getTitle());
        // The creation time is shown exactly as the entry stores it, with no formatting.
        messagesHolder.textMessagesDate.setText(dataList.get(position).getCreate_time());
        messagesHolder.textMessagesContent.setText(dataList.get(position).getContent());
    }

    class MessagesHolder extends BaseItemHolder{
        @BindView(R.id.text_messages_type)
        TextView textMessagesType;
        @BindView(R.id.text_messages_date)
        TextView textMessagesDate;
        @BindView(R.id.text_messages_title)
        TextView textMessagesTitle;
        @BindView(R.id.text_messages_content)
        TextView textMessagesContent;

        /**
         * Binds all four text views through ButterKnife before onBindViewHolder can use them.
         */
        MessagesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
