/*
 * Lists past search entries, one title per row, using BaseItemClickAdapter with a holder that
 * binds a single TextView.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.SearchHistorysBean;

/**
 * Function: 搜索页面历史记录适配器
 */

public class SearchHistoryAdapter extends BaseItemClickAdapter<SearchHistorysBean> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new SearchHistoryHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_history_adapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchHistoryHolder searchHistoryHolder = (SearchHistoryHolder) holder;
        // The row text is whatever SearchHistorysBean.toString returns, so changing that method
        // changes what the list shows. A null entry in dataList throws here.
        searchHistoryHolder.textSearchTitle.setText(dataList.get(position).toString());

    }

    /**
     * ButterKnife.bind fills the holder field in the constructor, before any bind call reads it.
     */
    class SearchHistoryHolder extends BaseItemHolder {
        @BindView(R.id.text_search_title)
        TextView textSearchTitle;

        SearchHistoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
