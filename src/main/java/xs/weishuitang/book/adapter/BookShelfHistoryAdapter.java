/*
 * Binds reading-history entries to rows showing the cover, title, last chapter name and time.
 * getItemLayoutId and getViewHolder supply the row layout and holder to the BaseItemClickAdapter
 * base class. Each row's selection marker shows only when is_delete is 1, and its background
 * follows the entry's flag_select.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.ReadHistoryData;
import xs.weishuitang.book.utils.FrescoUtils;

public class BookShelfHistoryAdapter extends BaseItemClickAdapter<ReadHistoryData.DataBean> {

    /**
     * A value of 1 shows the selection markers; the constructor sets 2, so they start hidden.
     */
    private int is_delete ;

    public BookShelfHistoryAdapter(Context context) {
        super(context);
        is_delete = 2 ;
    }

    /**
     * Only stores the mode; rows already on screen keep their old markers until they are bound
     * again.
     */
    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    private Runnable toAddMore;

    public void setToAddMore(Runnable toAddMore) {
        this.toAddMore = toAddMore;
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new BookShelfHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookShelfHistoryHolder bookShelfHistoryHolder = (BookShelfHistoryHolder) holder;

        // dataList belongs to the base class, and position must be a valid index into it.
        ReadHistoryData.DataBean item = dataList.get(position);

        FrescoUtils.showProgressivePic(item.getCover(), bookShelfHistoryHolder.simpleBookShelfImages);

        bookShelfHistoryHolder.textBookShelfTitle.setText(item.getName());

        bookShelfHistoryHolder.contentTextView.setText(item.getChapter_name());

        bookShelfHistoryHolder.timeTextView.setText(item.getCreate_time());

        // Both branches set visibility, so a recycled row never keeps the previous item's state.
        if (is_delete == 1)
        {
            bookShelfHistoryHolder.imagesSelectBookShelf.setVisibility(View.VISIBLE);
        }
        else
        {
            bookShelfHistoryHolder.imagesSelectBookShelf.setVisibility(View.GONE);
        }

        // flag_select 1 picks the mipmap icon and any other value picks the drawable.
        if (item.getFlag_select() == 1)
        {
            bookShelfHistoryHolder.imagesSelectBookShelf.setBackgroundResource(R.mipmap.icon_is_moren);
        }
        else
        {
            bookShelfHistoryHolder.imagesSelectBookShelf.setBackgroundResource(R.drawable.icon_is_more_select);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_book_shelf_history;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the generated binding
     * class for this holder.
     */
    class BookShelfHistoryHolder extends BaseItemHolder {

        @BindView(R.id.simple_book_shelf_images)
        SimpleDraweeView simpleBookShelfImages;

        @BindView(R.id.images_select_book_shelf)
        ImageView imagesSelectBookShelf;

        @BindView(R.id.text_book_shelf_title)
        TextView textBookShelfTitle;

        @BindView(R.id.text_book_shelf_content)
        TextView contentTextView;

        @BindView(R.id.text_book_shelf_time)
        TextView timeTextView;

        BookShelfHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
