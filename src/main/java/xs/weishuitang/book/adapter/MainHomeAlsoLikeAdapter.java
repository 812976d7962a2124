/*
 * Shows ChildBean items as rows with a detail image, the item name and one inflated tag per
 * category entry. onBindViewHolder fills the RecommendHolder made by getViewHolder from the
 * inherited dataList. No click listener is attached anywhere in this class.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.BookGetCartoonAreaListData;
import xs.weishuitang.book.utils.FrescoUtils;

public class MainHomeAlsoLikeAdapter extends BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean> {

    public MainHomeAlsoLikeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View itemView) {
        return new RecommendHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecommendHolder recommendHolder = (RecommendHolder) viewHolder;
        // The image URL comes from getDetail_img, where MainHomeRecommendAdapter uses getCover.
        FrescoUtils.showProgressivePic(dataList.get(position).getDetail_img(), recommendHolder.simplePresidentsRomanceTop);
        recommendHolder.textSimplePresidentsRomanceNameTop.setText(dataList.get(position).getName());
        recommendHolder.contentTextView.setText(dataList.get(position).getName());
        // Clearing first keeps reused rows from carrying tags of an earlier item: binding
        // ["A","B"] and then ["C"] to one row leaves a single tag, C. getCategory must not return
        // null, or the loop throws.
        recommendHolder.tagContainers.removeAllViews();
        for(String s : dataList.get(position).getCategory()) {
            // The tag is inflated detached so the container's layout params apply, and it is then
            // added once below; tag_layout's root must be a TextView or the cast fails.
            TextView textView = (TextView) LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.tag_layout, recommendHolder.tagContainers, false);
            textView.setText(s);
            recommendHolder.tagContainers.addView(textView);
        }

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.min_comic_recommend_also;
    }

    class RecommendHolder extends BaseItemHolder {
        @BindView(R.id.simple_presidents_romance_top)
        SimpleDraweeView simplePresidentsRomanceTop;
        @BindView(R.id.text_simple_presidents_romance_name_top)
        TextView textSimplePresidentsRomanceNameTop;
        @BindView(R.id.tag_container)
        ViewGroup tagContainers;
        @BindView(R.id.text_fiction_hot_boutique_content)
        TextView contentTextView;

        RecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
