/*
 * Fills the search page's recommended-books cells from ChildBean items, each showing a cover, name
 * and hot count, and reuses the home-page recommend layout. The holder binds its three views by id
 * in its constructor. onBindViewHolder writes the item at the given position into those views.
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

/**
 * Function: 搜索页面精品推荐标签适配数据
 */

public class SearchBoutiqueAdapter extends BaseItemClickAdapter<BookNovelAreaData.DataBean.ChildBean> {

    public SearchBoutiqueAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new SearchBoutiqueHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        // This is the same layout as the home recommend list, so the ids bound by the holder must
        // stay in that file.
        return R.layout.item_main_home_recommend;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchBoutiqueHolder searchBoutiqueHolder = (SearchBoutiqueHolder) holder;
        // The cover value is handed to FrescoUtils along with the drawee view.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), searchBoutiqueHolder.simpleMainHomeRecommend);
        searchBoutiqueHolder.textMainHomeName.setText(dataList.get(position).getName());
        // The value from getHot_num is written as is, with no formatting or suffix.
        searchBoutiqueHolder.textCollectNum.setText(dataList.get(position).getHot_num());
    }

    class SearchBoutiqueHolder extends BaseItemHolder {
        @BindView(R.id.simple_main_home_recommend)
        SimpleDraweeView simpleMainHomeRecommend;
        @BindView(R.id.text_main_home_name)
        TextView textMainHomeName;
        @BindView(R.id.collect_num)
        TextView textCollectNum;

        SearchBoutiqueHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
