/*
 * Shows book entries in two row styles: position 0 gets the large hot layout with summary,
 * categories and a status badge, and every other position gets a compact list layout.
 * getItemViewType turns the position into 1 or 2. getItemLayoutId and getViewHolder both branch on
 * that same type and must pair layout and holder identically, because each holder binds ids that
 * exist only in its own layout. onBindViewHolder takes the entry at the same position from
 * dataList and fills whichever holder type it is given.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickMultiAdapter;
import xs.weishuitang.book.entitty.BookNovelAreaData;
import xs.weishuitang.book.utils.FrescoUtils;

public class BookRackHotAdapter extends BaseItemClickMultiAdapter<BookNovelAreaData.DataBean.ChildBean> {

    public BookRackHotAdapter(Context context) {
        super(context);
    }


    /**
     * Any type other than 1 falls through to ListHolder, the same fallback getItemLayoutId uses,
     * so an unexpected type still pairs the list holder with the list layout.
     */
    @Override
    public BaseItemHolder getViewHolder(View view, int viewType) {
        if (viewType == 1) {
            return new HotHolder(view);
        } else {
            return new ListHolder(view);
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is read once and shared by both branches; position must be a valid index into
        // dataList.
        BookNovelAreaData.DataBean.ChildBean bean = dataList.get(position);
        if (holder instanceof HotHolder) {
            ((HotHolder) holder).tvName.setText(bean.getName());
            ((HotHolder) holder).tvNum.setText(bean.getHot_num() + "人在读");
            ((HotHolder) holder).tvSummary.setText(bean.getSummary());
            ((HotHolder) holder).tvCategory.setText(listToString(bean.getCategory()));
            // The cover URL and target view go to FrescoUtils, which loads the image into the
            // drawee view.
            FrescoUtils.showProgressivePic(bean.getCover(), ((HotHolder) holder).sdvCover);
            // over_type 1 selects the first badge colour and label; every other value, including
            // 0, selects the second pair. Both branches set colour and text, so a recycled badge
            // never keeps the previous row's state.
            if (bean.getOver_type() == 1) {
                ((HotHolder) holder).tvType.setSolid(Color.parseColor("#FFFFA600"));
                ((HotHolder) holder).tvType.setText("连载");
            } else {
                ((HotHolder) holder).tvType.setSolid(Color.parseColor("#FFE04243"));
                ((HotHolder) holder).tvType.setText("完结");
            }

        } else if (holder instanceof ListHolder) {
            ((ListHolder) holder).tvName.setText(bean.getName());
            ((ListHolder) holder).tvNum.setText(bean.getHot_num() + "人在读");
            FrescoUtils.showProgressivePic(bean.getCover(), ((ListHolder) holder).sdvCover);
        }
    }

    /**
     * Joins category names with a middle dot between items and nothing after the last:
     * ["A","B","C"] gives "A·B·C", ["A"] gives "A". A null or empty list gives an empty string, so
     * the text view is cleared rather than left with a recycled row's value.
     */
    private String listToString(List<String> category) {
        StringBuilder sb = new StringBuilder();
        if (category != null && category.size() > 0) {

            for (int i = 0; i < category.size(); i++) {
                if (i < (category.size() - 1)) {
                    sb.append(category.get(i) + "·");
                } else {
                    sb.append(category.get(i));
                }

            }
        }
        return sb.toString();

    }

    /**
     * Type 1 maps to the hot layout and any other type to the list layout. This mirrors
     * getViewHolder.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_book_rack_hot;
        } else {
            return R.layout.item_book_rack_hot_list;

        }

    }

    /**
     * Holder for the position-0 row; its fields are filled by ButterKnife from the hot layout's
     * ids.
     */
    class HotHolder extends BaseItemHolder {
        @BindView(R.id.sdv_item_book_rack_hot_cover)
        SimpleDraweeView sdvCover;
        @BindView(R.id.tv_item_book_rack_hot_name)
        TextView tvName;
        @BindView(R.id.tv_item_book_rack_hot_num)
        TextView tvNum;
        @BindView(R.id.tv_item_book_rack_hot_summary)
        TextView tvSummary;
        @BindView(R.id.tv_item_book_rack_hot_category)
        TextView tvCategory;
        @BindView(R.id.tv_item_book_rack_hot_type)
        SuperTextView tvType;

        HotHolder(View itemView) {
            super(itemView);
            // bind fills every @BindView field from itemView; a missing id throws at this point
            // rather than later in onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    class ListHolder extends BaseItemHolder {
        @BindView(R.id.sdv_item_book_rack_hot_list_cover)
        SimpleDraweeView sdvCover;
        @BindView(R.id.tv_item_book_rack_hot_list_name)
        TextView tvName;
        @BindView(R.id.tv_item_book_rack_hot_list_num)
        TextView tvNum;

        ListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 returns 1, so at most one hot row exists, and none when the list is
        // empty; all later positions use type 2.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }

    }
}
