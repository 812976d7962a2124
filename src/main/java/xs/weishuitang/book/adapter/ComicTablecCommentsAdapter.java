/*
 * Lists comments, one row per NewCommentData list entry, each with an avatar, nickname, date and
 * text. getItemLayoutId and getViewHolder give the base adapter the row layout and a holder whose
 * four views are bound by id on creation. onBindViewHolder then copies one entry's fields into
 * those views.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.NewCommentData;
import xs.weishuitang.book.utils.FrescoUtils;

public class ComicTablecCommentsAdapter extends BaseItemClickAdapter<NewCommentData.DataBean.ListBean> {

    public ComicTablecCommentsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemClickAdapter<NewCommentData.DataBean.ListBean>.BaseItemHolder getViewHolder(View view) {
        return new TableCommentsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TableCommentsHolder mHolder = (TableCommentsHolder) holder;
        // The avatar URL goes to FrescoUtils.showProgressivePic, which loads it into the drawee
        // view. The three text fields are copied as they are, with no formatting.
        FrescoUtils.showProgressivePic(dataList.get(position).getHeadimgurl(),mHolder.simpleCommentsHead);
        mHolder.textCommentsName.setText(dataList.get(position).getNickname());
        mHolder.textCommentsDate.setText(dataList.get(position).getCreate_time());
        mHolder.textCommentsContent.setText(dataList.get(position).getContent());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_comic_table_comments;
    }

    class TableCommentsHolder extends BaseItemHolder {
        @BindView(R.id.simple_comments_head)
        SimpleDraweeView simpleCommentsHead;
        @BindView(R.id.text_comments_name)
        TextView textCommentsName;
        @BindView(R.id.text_comments_date)
        TextView textCommentsDate;
        @BindView(R.id.text_comments_content)
        TextView textCommentsContent;

        /**
         * Because binding happens in the constructor, the views are looked up once per holder.
         * onBindViewHolder reuses them for whatever position the holder is recycled to.
         */
        TableCommentsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
