/*
 * Shows recommended novels in min_recommend_item rows. getViewHolder wraps each row in a
 * FictionHotBoutiqueHolder. onBindViewHolder fills the name, cover and summary, plus one tag chip
 * per category string, for the entry at that position. The tag chips are rebuilt from scratch on
 * every bind.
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
import xs.weishuitang.book.entitty.BookGetRecommedNovelData;
import xs.weishuitang.book.utils.FrescoUtils;

public class FictionHotBoutiqueApadter extends BaseItemClickAdapter<BookGetRecommedNovelData.DataBean> {

    private int type_flag = 1;

    public FictionHotBoutiqueApadter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new FictionHotBoutiqueHolder(view);
    }

    public void setType_flag(int type_flag) {
        this.type_flag = type_flag;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FictionHotBoutiqueHolder fictionHotBoutiqueHolder = (FictionHotBoutiqueHolder) holder;
        fictionHotBoutiqueHolder.textFictionHotBoutiqueTitle.setText(dataList.get(position).getName());
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), fictionHotBoutiqueHolder.simpleFictionHotBoutiqueImages);
        fictionHotBoutiqueHolder.textFictionHotBoutiqueContent.setText(dataList.get(position).getSummary());

        // Clearing first is needed because holders are recycled. Without it, a row that showed a
        // book with 3 tags and is then bound to a book with 2 would show all 5 chips.
        fictionHotBoutiqueHolder.tagContainers.removeAllViews();
        for (String tag : dataList.get(position).getCategory()) {
            // Each chip is inflated from tag_layout with the container as parent but attachToRoot
            // false, then added by hand; the cast needs tag_layout's root view to be a TextView.
            TextView tv = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.tag_layout, fictionHotBoutiqueHolder.tagContainers, false);
            tv.setText(tag);
            fictionHotBoutiqueHolder.tagContainers.addView(tv);

        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.min_recommend_item;
    }

    class FictionHotBoutiqueHolder extends BaseItemHolder {

        FictionHotBoutiqueHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 图
         */
        @BindView(R.id.simple_fiction_hot_boutique_images)
        SimpleDraweeView simpleFictionHotBoutiqueImages;
        /**
         * 标题
         */
        @BindView(R.id.text_fiction_hot_boutique_title)
        TextView textFictionHotBoutiqueTitle;
        /**
         * 内容
         */
        @BindView(R.id.text_fiction_hot_boutique_content)
        TextView textFictionHotBoutiqueContent;

        @BindView(R.id.tag_container)
        LinearLayout tagContainers;
    }

}
