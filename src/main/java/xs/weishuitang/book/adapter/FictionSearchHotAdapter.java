/*
 * Shows hot novels in item_main_home_recommend_heng rows. getViewHolder wraps each row in a
 * SearchHotHolder. onBindViewHolder loads the cover, sets the name and hides the type label for
 * the entry at that position.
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
import xs.weishuitang.book.entitty.BookGetHotNovelData;
import xs.weishuitang.book.utils.FrescoUtils;

public class FictionSearchHotAdapter extends BaseItemClickAdapter<BookGetHotNovelData.DataBean> {

    public FictionSearchHotAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new SearchHotHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchHotHolder searchHotHolder= (SearchHotHolder) holder;
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(),searchHotHolder.simpleMainHomeRecommend);
        searchHotHolder.textMainHomeName.setText(dataList.get(position).getName());
        // No entry field is written into the type label, and it is hidden on every bind, so each
        // row shows only the cover and the name.
        searchHotHolder.textMainHomeType.setVisibility(View.GONE);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_home_recommend_heng;
    }

    /**
     * ButterKnife binds this holder's fields in the constructor, and onBindViewHolder reads them
     * directly after casting.
     */
    class SearchHotHolder extends BaseItemHolder{
        SearchHotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**图*/
        @BindView(R.id.simple_main_home_recommend)
        SimpleDraweeView simpleMainHomeRecommend;

        /**书名*/
        @BindView(R.id.text_main_home_name)
        TextView textMainHomeName;
        /**类型*/
        @BindView(R.id.text_main_home_type)
        TextView textMainHomeType;
    }
}
