/*
 * Shows a list of strings, each as the text of one SuperTextView in an item_book_detail_tag row.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;

public class BookDetailTagAdapter extends BaseItemClickAdapter<String> {

    public BookDetailTagAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new BookDetailTagHolder(view);
    }

    /**
     * Each string is shown exactly as stored, with no trimming or empty check.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BookDetailTagHolder) holder).mTvTag.setText(dataList.get(position));
    }

    class BookDetailTagHolder extends BaseItemHolder {
        @BindView(R.id.tv_book_detail_tag)
        SuperTextView mTvTag;

        /**
         * This constructor only calls the base holder.
         */
        public BookDetailTagHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_book_detail_tag;
    }

}
