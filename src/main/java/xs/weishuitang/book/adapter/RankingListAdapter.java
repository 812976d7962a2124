/*
 * Shows a list of ranked novels, one row per BookGetNovelRankData.DataBean in the base adapter's
 * data list. getViewHolder wraps a row view in RankingListHolder, whose constructor binds its
 * annotated fields through ButterKnife, and getItemLayoutId names the row layout. onBindViewHolder
 * then fills those fields from the item at the given position: cover image, title, summary, serial
 * status, first category, hot count and chapter count.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.BookGetNovelRankData;
import xs.weishuitang.book.utils.FrescoUtils;

public class RankingListAdapter extends BaseItemClickAdapter<BookGetNovelRankData.DataBean> {


    public RankingListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemClickAdapter<BookGetNovelRankData.DataBean>.BaseItemHolder getViewHolder(View v) {
        // onBindViewHolder casts every holder it gets to RankingListHolder, so holders handed to
        // it must be the kind created here.
        return new RankingListHolder(v);
    }

    class RankingListHolder extends BaseItemClickAdapter<BookGetNovelRankData.DataBean>.BaseItemHolder {

        @BindView(R.id.text_other_sort)
        TextView textOtherSort;
        @BindView(R.id.simple_book_shelf_images)
        SimpleDraweeView simpleBookShelfImages;
        @BindView(R.id.text_book_shelf_title)
        TextView textBookShelfTitle;
        @BindView(R.id.text_book_shelf_content)
        TextView textBookShelfContent;
        @BindView(R.id.text_book_shelf_tags_one)
        TextView textBookShelfTagsOne;
        @BindView(R.id.text_book_shelf_type_tags)
        TextView textBookShelfTypeTags;
        @BindView(R.id.images_book_shelf_hot)
        ImageView imagesBookShelfHot;
        @BindView(R.id.text_book_shelf_hot_num)
        TextView textBookShelfHotNum;
        @BindView(R.id.linear_book_shelf_hot)
        LinearLayout linearBookShelfHot;
        @BindView(R.id.images_book_shelf_select)
        ImageView imagesBookShelfSelect;
        @BindView(R.id.text_book_shelf_collect_num)
        TextView textBookShelfCollectNum;
        @BindView(R.id.linear_book_shelf_collect)
        LinearLayout linearBookShelfCollect;
        @BindView(R.id.images_book_shelf_set_num)
        ImageView imagesBookShelfSetNum;
        @BindView(R.id.text_book_shelf_set_num)
        TextView textBookShelfSetNum;
        @BindView(R.id.linear_book_shelf_set_num)
        LinearLayout linearBookShelfSetNum;

        RankingListHolder(View itemView) {
            super(itemView);
            // Binding must happen here, before any onBindViewHolder call, because every field
            // below stays null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_ranking_list_adapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankingListHolder rankingListHolder = (RankingListHolder) holder;
        // The shown rank is the adapter position plus four, so position 0 shows "4" and position 1
        // shows "5". Concatenating with an empty string turns the int into text, so setText takes
        // it as characters rather than as a resource id.
        rankingListHolder.textOtherSort.setText((position+4)+"");
        FrescoUtils.showProgressivePic(getDataList().get(position).getCover(), rankingListHolder.simpleBookShelfImages);
        rankingListHolder.textBookShelfTitle.setText(getDataList().get(position).getName());
        rankingListHolder.textBookShelfContent.setText(getDataList().get(position).getSummary());
        // over_type "1" shows the ongoing tag and "2" the completed tag; any other value leaves
        // whatever text the recycled row held before.
        if (getDataList().get(position).getOver_type().equals("1")) {
            rankingListHolder.textBookShelfTagsOne.setText("连载");
        } else if (getDataList().get(position).getOver_type().equals("2")) {
            rankingListHolder.textBookShelfTagsOne.setText("完结");
        }
        // Only the first category is shown, so each item must carry at least one category.
        rankingListHolder.textBookShelfTypeTags.setText(getDataList().get(position).getCategory().get(0));
        rankingListHolder.textBookShelfHotNum.setText(getDataList().get(position).getHot_num());
        // The chapter count is followed by the chapter unit, e.g. total_chapter 120 shows "120章".
        rankingListHolder.textBookShelfSetNum.setText(getDataList().get(position).getTotal_chapter() + "章");
    }
}
