/*
 * Shows a list of strings as rows, each string set as the text of the row's title view.
 * getViewHolder wraps a row view in a SearchHistoryHolder, and onBindViewHolder fills it from the
 * inherited dataList.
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

public class HotSearchAdapter extends BaseItemClickAdapter<String> {


    protected OnTextItemClickListener textlistener;

    public HotSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View itemView) {
        return new SearchHistoryHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchHistoryHolder holder = (SearchHistoryHolder) viewHolder;
        // No click handling is attached in this method; dataList must hold an item at index i.
        holder.textSearchTitle.setText(dataList.get(i));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_history_adapter;
    }


    class SearchHistoryHolder extends BaseItemHolder {
        @BindView(R.id.text_search_title)
        TextView textSearchTitle;

        SearchHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Callback type carrying an int id and the view involved in the click.
     */
    public interface OnTextItemClickListener {
        void onTextItemClick(int id, View view);
    }

}
