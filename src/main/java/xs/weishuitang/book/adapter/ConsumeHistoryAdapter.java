/*
 * Lists consumption records: each row shows the cover, title, summary, coins spent and time from
 * one ConsumerHistory.DataBean. getItemLayoutId and getViewHolder give the base adapter the
 * item_consume_history layout and a holder that binds its five views once. onBindViewHolder fills
 * those views for each position it is given.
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
import xs.weishuitang.book.entitty.ConsumerHistory;
import xs.weishuitang.book.utils.fresco.FrescoUtils;

public class ConsumeHistoryAdapter extends BaseItemClickAdapter<ConsumerHistory.DataBean> {

    public ConsumeHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemClickAdapter<ConsumerHistory.DataBean>.BaseItemHolder getViewHolder(View view) {
        return new BookShelfCollectHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every field is read from dataList at this position and written to the holder, so a
        // recycled row is fully overwritten. The coin amount is shown negated with 书币 added, so
        // money 30 displays as "-30书币".
        BookShelfCollectHolder mHolder = (BookShelfCollectHolder) holder;
        //封面
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), mHolder.simpleBookShelfImages);
        //标题
        mHolder.textBookShelfTitle.setText(dataList.get(position).getName());
        //描述
        mHolder.text_book_shelf_content.setText(dataList.get(position).getSummary());
        //花费书币
        mHolder.consumedCoinsTextView.setText("-" + dataList.get(position).getMoney() + "书币");
        //时间
        mHolder.text_book_shelf_time.setText(dataList.get(position).getCreate_time());
    }

    @Override
    public int getItemLayoutId() {
        // This layout must contain the five ids the holder binds, or building a holder throws.
        return R.layout.item_consume_history;
    }

    class BookShelfCollectHolder extends BaseItemHolder {
        //封页
        @BindView(R.id.simple_book_shelf_images)
        SimpleDraweeView simpleBookShelfImages;
        //标题
        @BindView(R.id.text_book_shelf_title)
        TextView textBookShelfTitle;
        //消耗的书币
        @BindView(R.id.consumed_coins)
        TextView consumedCoinsTextView;
        //描述
        @BindView(R.id.text_book_shelf_content)
        TextView text_book_shelf_content;
        //时间
        @BindView(R.id.text_book_shelf_time)
        TextView text_book_shelf_time;

        /**
         * Views are looked up once here and reused each time the holder is rebound to another
         * position.
         */
        BookShelfCollectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
