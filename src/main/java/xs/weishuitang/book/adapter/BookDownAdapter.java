/*
 * Lists downloaded books, showing for each its cover, name, chapter name and creation time. A
 * selection icon is visible only while is_delete is 1. Its background reflects the book's
 * flag_select value, so callers switch modes with setIs_delete and change flags on the data, then
 * have rows rebound.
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
import xs.weishuitang.book.entitty.DownloadedBookInfo;
import xs.weishuitang.book.utils.FrescoUtils;

public class BookDownAdapter extends BaseItemClickAdapter<DownloadedBookInfo> {
    /**
     * Defaults to 2, which hides every selection icon. Setting it does not redraw rows already
     * shown, which keep their old visibility until they are rebound.
     */
    private int is_delete=2;
    /**
     * Stored through setToAddMore. No member of this adapter runs it.
     */
    private Runnable toAddMore;

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public BookDownAdapter(Context context) {
        super(context);
    }
    public void setToAddMore(Runnable toAddMore) {
        this.toAddMore = toAddMore;
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new BookShelfHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookShelfHistoryHolder holderHistory = (BookShelfHistoryHolder) holder;

        DownloadedBookInfo bookInfoChild = dataList.get(position);
        FrescoUtils.showProgressivePic(bookInfoChild.getCover(), holderHistory.simpleBookShelfImages);
        holderHistory.textBookShelfTitle.setText(bookInfoChild.getName());
        holderHistory.contentTextView.setText(bookInfoChild.getChapter_name());
        holderHistory.timeTextView.setText(bookInfoChild.getCreate_time());
        // Only the value 1 shows the icon, and any other value hides it with GONE, so it takes no
        // space.
        if(is_delete==1){
            holderHistory.imagesSelectBookShelf.setVisibility(View.VISIBLE);
        }else {
            holderHistory.imagesSelectBookShelf.setVisibility(View.GONE);
        }
        // A flag of 1 uses mipmap icon_is_moren. Any other value, 0 included, uses drawable
        // icon_is_more_select, and it is set even while the icon is hidden.
        if (bookInfoChild.getFlag_select() ==1){
            holderHistory.imagesSelectBookShelf.setBackgroundResource(R.mipmap.icon_is_moren);
        }else {
            holderHistory.imagesSelectBookShelf.setBackgroundResource(R.drawable.icon_is_more_select);
        }

    }

    @Override
    public int getItemLayoutId() {
        // A single layout serves every row, so the selection icon is in the layout in both modes
        // and is only hidden or shown.
        return R.layout.item_book_shelf_history;
    }

    class BookShelfHistoryHolder extends BaseItemHolder {
        @BindView(R.id.images_select_book_shelf)
        ImageView imagesSelectBookShelf;
        @BindView(R.id.simple_book_shelf_images)
        SimpleDraweeView simpleBookShelfImages;
        @BindView(R.id.text_book_shelf_title)
        TextView textBookShelfTitle;
        @BindView(R.id.text_book_shelf_content)
        TextView contentTextView;
        @BindView(R.id.text_book_shelf_time)
        TextView timeTextView;

        BookShelfHistoryHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // BookDownAdapter$BookShelfHistoryHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
