/*
 * Lists LimitAdapter.GeneralBean items as rows showing a cover, a title, a summary and a time
 * string, and opens FictionAndComicDetailsActivity with the item's id and type when a row is
 * tapped. getViewHolder wraps each row view in a FictionHotBoutiqueHolder, and onBindViewHolder
 * fills it from the inherited dataList at the given position. Unlike GeneralAdapter it builds no
 * tag views, and its bean is a separate class that carries a time field.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import book_reader.util.BookUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.utils.FrescoUtils;

public class LimitAdapter extends BaseItemClickAdapter<LimitAdapter.GeneralBean> {
    public LimitAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View itemView) {
        return new FictionHotBoutiqueHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FictionHotBoutiqueHolder fictionHotBoutiqueHolder = (FictionHotBoutiqueHolder) viewHolder;
        fictionHotBoutiqueHolder.textFictionHotBoutiqueTitle.setText(dataList.get(position).name);
        FrescoUtils.showProgressivePic(dataList.get(position).cover, fictionHotBoutiqueHolder.simpleFictionHotBoutiqueImages);
        fictionHotBoutiqueHolder.textFictionHotBoutiqueContent.setText(dataList.get(position).summary);
        // The time string is shown exactly as stored, with no formatting here, so the bean must
        // already hold display-ready text.
        fictionHotBoutiqueHolder.timeTextView.setText(dataList.get(position).time);
        // Each bind sets a new listener that replaces the old one, so a reused row opens the item
        // it currently shows, looked up by the bound position at tap time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps for which isFastDoubleClick2000 returns true are dropped before any
                // navigation.
                if (BookUtil.isFastDoubleClick2000()) {
                    return;
                }
                FictionAndComicDetailsActivity
                        .skipToThe(context, getDataList().get(position).id
                                , getDataList().get(position).type);
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.min_limite_item;
    }

    /**
     * Unlike GeneralAdapter.GeneralBean, this class has only the six-argument constructor, so
     * every field is set at creation, possibly to null.
     */
    public static class GeneralBean {
        public GeneralBean(String id, String cover, String name, String summary, String time, String type) {
            this.id = id;
            this.cover = cover;
            this.name = name;
            this.summary = summary;
            this.time = time;
            this.type = type;
        }

        public String time;
        public String type;
        public String id;
        public String cover;
        public String name;
        public String summary;
    }

    /**
     * ButterKnife.bind fills the four fields from the row view and throws if any bound id is
     * missing, so min_limite_item must contain all four.
     */
    class FictionHotBoutiqueHolder extends BaseItemClickAdapter.BaseItemHolder {
        @BindView(R.id.simple_fiction_hot_boutique_images)
        SimpleDraweeView simpleFictionHotBoutiqueImages;
        @BindView(R.id.text_fiction_hot_boutique_title)
        TextView textFictionHotBoutiqueTitle;
        @BindView(R.id.text_fiction_hot_boutique_content)
        TextView textFictionHotBoutiqueContent;
        @BindView(R.id.time_text_view)
        TextView timeTextView;

        FictionHotBoutiqueHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
