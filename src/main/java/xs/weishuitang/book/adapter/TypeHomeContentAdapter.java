/*
 * Renders the book list of a category page. Each row shows a cover, title, summary, a
 * serializing-or-finished badge, the first category name, a hot count and a chapter count.
 * getItemLayoutId and getViewHolder supply the row layout and a holder whose views are bound by id
 * in its constructor. onBindViewHolder copies one dataList item into those views, using the
 * adapter's context for colors.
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
import xs.weishuitang.book.entitty.BookGetCategoryListData;
import xs.weishuitang.book.utils.FrescoUtils;

/**
 * Function: 分类详情 小说列表适配器
 */

public class TypeHomeContentAdapter extends BaseItemClickAdapter<BookGetCategoryListData.DataBean> {

    public TypeHomeContentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new TypeHomeContentHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_type_home_content;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypeHomeContentHolder typeHomeContentHolder = (TypeHomeContentHolder) holder;
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), typeHomeContentHolder.simpleBookShelfImages);
        typeHomeContentHolder.textBookShelfTitle.setText(dataList.get(position).getName());
        typeHomeContentHolder.textBookShelfContent.setText(dataList.get(position).getSummary());
        // over_type 1 shows 连载 in one color; every other value, including 0, is treated as
        // finished and shows 完结 in the other color.
        if (dataList.get(position).getOver_type()==1) {
            typeHomeContentHolder.textBookShelfTagsOne.setText("连载");
            typeHomeContentHolder.textBookShelfTagsOne.setTextColor(context.getResources().getColor(R.color.font_color_ffba));
        }else{
            typeHomeContentHolder.textBookShelfTagsOne.setText("完结");
            typeHomeContentHolder.textBookShelfTagsOne.setTextColor(context.getResources().getColor(R.color.font_color_ff60));
        }
        // Each item needs at least one category, since only the first is shown and get(0) on an
        // empty list throws.
        typeHomeContentHolder.textBookShelfTypeTags.setText(dataList.get(position).getCategory().get(0));
        // The hot number is written out unchanged.
        typeHomeContentHolder.textBookShelfCollectNum.setText(dataList.get(position).getHot_num());
        // The chapter count is joined to the 章 suffix by string concatenation, so 120 displays as
        // 120章. Passing a String also means setText can never read the number as a resource id.
        typeHomeContentHolder.textBookShelfSetNum.setText(dataList.get(position).getTotal_chapter()+"章");

    }

    class TypeHomeContentHolder extends BaseItemHolder {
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

        TypeHomeContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
