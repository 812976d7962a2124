/*
 * Shows each book entry in a single vertical row layout with cover, name, summary and a joined
 * category line. getViewHolder always returns a ScoreHolder, and onBindViewHolder casts to that
 * type and reads the dataList entry at the same position. listToString turns the entry's category
 * list into the one string the category view displays.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.BookNovelAreaData;
import xs.weishuitang.book.utils.FrescoUtils;

public class BookRackVerticalAdapter extends BaseItemClickAdapter<BookNovelAreaData.DataBean.ChildBean> {
    public BookRackVerticalAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new ScoreHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ScoreHolder) holder).tvName.setText(dataList.get(position).getName());
        ((ScoreHolder) holder).tvSummary.setText(dataList.get(position).getSummary());
        // FrescoUtils receives the cover URL and the drawee view and loads the image into it.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(),((ScoreHolder) holder).sdvImages);
        ((ScoreHolder) holder). tvCategory.setText(listToString(dataList.get(position).getCategory()));
    }

    /**
     * Joins category names with "、" between items and none after the last: ["A","B","C"] gives
     * "A、B、C", and ["A"] gives "A". A null or empty list yields an empty string, which clears any
     * text left from a recycled row.
     */
    private String listToString(List<String> category) {
        StringBuilder sb=new StringBuilder();
        if (category!=null&&category.size()>0){

            for (int i=0;i<category.size();i++){
                // The last index is the only one that skips the separator, so no trailing
                // separator is produced.
                if (i<(category.size()-1)){
                    sb.append(category.get(i)+"、");
                }else {
                    sb.append(category.get(i));
                }

            }
        }
        return sb.toString();

    }

    @Override
    public int getItemLayoutId() {
        // There is one layout for all rows, matching the single holder type.
        return R.layout.item_book_rack_vertical;
    }

    /**
     * Holds the four views of the vertical layout, filled by ButterKnife from itemView in the
     * constructor.
     */
    class ScoreHolder extends BaseItemHolder {
        @BindView(R.id.sdv_book_rack_vertical_images)
        SimpleDraweeView sdvImages;
        @BindView(R.id.tv_book_rack_vertical_name)
        TextView tvName;
        @BindView(R.id.tv_book_rack_vertical_summary)
        TextView tvSummary;
        @BindView(R.id.tv_book_rack_vertical_category)
        TextView tvCategory;

        ScoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
