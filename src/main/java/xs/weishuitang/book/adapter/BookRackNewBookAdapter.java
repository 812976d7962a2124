/*
 * Shows each book entry as a row of one fixed layout holding a cover image, the book name and the
 * author. getViewHolder returns a ScoreHolder for every row. onBindViewHolder casts each holder to
 * that type and fills it from the dataList entry at the same position.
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
import xs.weishuitang.book.entitty.BookNovelAreaData;
import xs.weishuitang.book.utils.FrescoUtils;

public class BookRackNewBookAdapter extends BaseItemClickAdapter<BookNovelAreaData.DataBean.ChildBean> {
    public BookRackNewBookAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        // There is a single layout and holder type, so no view type is needed.
        return new ScoreHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ScoreHolder) holder).tvName.setText(dataList.get(position).getName());
        ((ScoreHolder) holder).tvAuthor.setText(dataList.get(position).getAuthor());
        // The cover URL and image view go to FrescoUtils for loading; position must be a valid
        // index into dataList.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), ((ScoreHolder) holder).sdvImages);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_book_rack_new_book;
    }

    /**
     * Holds the three views of the new-book layout; ButterKnife assigns them in the constructor,
     * and every id must be present in itemView.
     */
    class ScoreHolder extends BaseItemHolder {
        @BindView(R.id.sdv_book_rack_new_book_images)
        SimpleDraweeView sdvImages;
        @BindView(R.id.tv_book_rack_new_book_name)
        TextView tvName;
        @BindView(R.id.tv_book_rack_new_book_author)
        TextView tvAuthor;

        ScoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
