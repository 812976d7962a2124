/*
 * Shows search results as rows with a cover image, title, summary and a row of category tags,
 * built on BaseItemClickAdapter. getItemLayoutId names the row layout, and getViewHolder wraps an
 * inflated row in SearchBookListHolder, whose constructor binds its views by id. onBindViewHolder
 * then fills that holder from the dataList item at the given position.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.DoSearchData;
import xs.weishuitang.book.utils.FrescoUtils;

/**
 * Function: 搜索页面小说列表数据适配器
 */

public class SearchBookListAdapter extends BaseItemClickAdapter<DoSearchData.DataBean> {

    public SearchBookListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new SearchBookListHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_book_list_adapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchBookListHolder searchBookListHolder = (SearchBookListHolder) holder;
        // The item's cover value goes straight to FrescoUtils together with the drawee view.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), searchBookListHolder.simpleBookShelfImages);
        searchBookListHolder.textBookShelfTitle.setText(dataList.get(position).getName());
        searchBookListHolder.textBookShelfContent.setText(dataList.get(position).getSummary());
        // Rows are recycled, so tags from an earlier item must be cleared first; without this, a
        // reused row would show the old tags plus the new ones.
        searchBookListHolder.tagContainers.removeAllViews();
        for (String tag : dataList.get(position).getCategory()) {
            // Each tag gets its own view inflated from tag_layout. attachToRoot is false so the
            // container's layout params apply, while the view is added exactly once, by addView
            // below. An item with an empty category list leaves the container empty.
            TextView tagTextView = (TextView) LayoutInflater.from(
                    holder.itemView.getContext()).
                    inflate(R.layout.tag_layout, searchBookListHolder.tagContainers, false);
            tagTextView.setText(tag);
            searchBookListHolder.tagContainers.addView(tagTextView);
        }
    }

    class SearchBookListHolder extends BaseItemHolder {
        @BindView(R.id.simple_book_shelf_images)
        SimpleDraweeView simpleBookShelfImages;
        @BindView(R.id.text_book_shelf_title)
        TextView textBookShelfTitle;
        @BindView(R.id.text_book_shelf_content)
        TextView textBookShelfContent;
        @BindView(R.id.tag_container)
        LinearLayout tagContainers;

        SearchBookListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
