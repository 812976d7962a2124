/*
 * Binds user feedback entries to item_feed_back_messages rows. getItemLayoutId names that layout,
 * and getViewHolder wraps a row view in a FeedBacHolder. onBindViewHolder then fills the avatar,
 * nickname, creation time, optional reply and content for the entry at the same position. Row
 * views are reached through FeedBacHolder fields that ButterKnife binds in its constructor.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.MyFeedBackData;
import xs.weishuitang.book.utils.FrescoUtils;

/**
 * @Description: 反馈留言适配器
 */
public class FeedBackMessageAdapter extends BaseItemClickAdapter<MyFeedBackData.DataBean> {



    public FeedBackMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
         return new FeedBacHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FeedBacHolder feedBacHolder= (FeedBacHolder) holder;
        // The avatar is loaded only for a non-empty URL; otherwise the recycled view is cleared of
        // the image it showed before.
        if(dataList.get(position).getHeadimgurl()!=null&&!TextUtils.isEmpty(dataList.get(position).getHeadimgurl())){
            FrescoUtils.showProgressivePic(dataList.get(position).getHeadimgurl(),feedBacHolder.simpleFeedBackMessagesHead);
        }else{
            feedBacHolder.simpleFeedBackMessagesHead.setController(null);
        }
        feedBacHolder.textMessagesType.setText(dataList.get(position).getNickname());
        feedBacHolder.textMessagesDate.setText(dataList.get(position).getCreate_time());
        // The reply line is shown only when the entry has a non-empty reply and is hidden
        // otherwise, so a recycled row never shows an earlier entry's reply.
        if(dataList.get(position).getReply()!=null&&!TextUtils.isEmpty(dataList.get(position).getReply())){
            feedBacHolder.textMessagesTitle.setVisibility(View.VISIBLE);
            feedBacHolder.textMessagesTitle.setText(dataList.get(position).getReply());
        }else{
            feedBacHolder.textMessagesTitle.setVisibility(View.GONE);
        }

        feedBacHolder.textMessagesContent.setText(dataList.get(position).getContent());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_feed_back_messages;
    }


    /**
     * ButterKnife fills this holder's fields from the row layout in the constructor, and
     * onBindViewHolder casts every holder it gets to this type.
     */
    class FeedBacHolder extends BaseItemHolder{
        FeedBacHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**头像*/
        @BindView(R.id.simple_feed_back_messages_head)
        SimpleDraweeView simpleFeedBackMessagesHead;
        /**作者*/
        @BindView(R.id.text_messages_type)
        TextView textMessagesType;
        /**发布时间*/
        @BindView(R.id.text_messages_date)
        TextView textMessagesDate;
        /**回复*/
        @BindView(R.id.text_messages_title)
        TextView textMessagesTitle;
        /**描述文本*/
        @BindView(R.id.text_messages_content)
        TextView textMessagesContent;
    }
}
