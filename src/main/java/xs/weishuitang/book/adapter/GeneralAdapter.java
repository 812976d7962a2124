/*
 * Shows a list of GeneralBean books as RecyclerView rows with a cover image, a title, a summary
 * and one tag view per category entry, and opens FictionAndComicDetailsActivity when a row is
 * tapped. getItemLayoutId names the row layout and getViewHolder wraps a row view in a
 * FictionHotBoutiqueHolder. onBindViewHolder then fills that holder from the inherited dataList at
 * the given position and attaches the tap handler.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import book_reader.util.BookUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.utils.FrescoUtils;

public class GeneralAdapter extends BaseItemClickAdapter<GeneralAdapter.GeneralBean> {
    public GeneralAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View itemView) {
        return new FictionHotBoutiqueHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast relies on getViewHolder returning a FictionHotBoutiqueHolder for every row of
        // this adapter.
        FictionHotBoutiqueHolder fictionHotBoutiqueHolder = (FictionHotBoutiqueHolder) viewHolder;
        fictionHotBoutiqueHolder.textFictionHotBoutiqueTitle.setText(dataList.get(position).name);
        FrescoUtils.showProgressivePic(dataList.get(position).cover, fictionHotBoutiqueHolder.simpleFictionHotBoutiqueImages);
        fictionHotBoutiqueHolder.textFictionHotBoutiqueContent.setText(dataList.get(position).summary);
        // Rows are reused, so the old row's tags are removed first; without this, tags from
        // earlier items would pile up. For example, category ["A","B"] yields exactly two tag
        // views. An empty list leaves no tags, and a null list throws at the loop.
        fictionHotBoutiqueHolder.tagContainers.removeAllViews();
        for(String s : dataList.get(position).category) {
            // The view is inflated with attachToRoot false so the container's layout params apply
            // while it is added only once, two lines below; the cast requires tag_layout's root to
            // be a TextView.
            TextView textView = (TextView) LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.tag_layout, fictionHotBoutiqueHolder.tagContainers, false);
            textView.setText(s);
            fictionHotBoutiqueHolder.tagContainers.addView(textView);
        }
        // position is captured at bind time, so the tap reads whatever item sits at that index of
        // getDataList() when the tap happens.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which BookUtil.isFastDoubleClick2000 returns true are dropped before
                // any navigation.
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
        return R.layout.min_recommend_item;
    }

    /**
     * ButterKnife.bind fills the four annotated fields from the row view and throws if a bound id
     * is missing or holds the wrong view type.
     */
    class FictionHotBoutiqueHolder extends BaseItemClickAdapter.BaseItemHolder {
        @BindView(R.id.simple_fiction_hot_boutique_images)
        SimpleDraweeView simpleFictionHotBoutiqueImages;
        @BindView(R.id.text_fiction_hot_boutique_title)
        TextView textFictionHotBoutiqueTitle;
        @BindView(R.id.text_fiction_hot_boutique_content)
        TextView textFictionHotBoutiqueContent;
        @BindView(R.id.tag_container)
        LinearLayout tagContainers;

        FictionHotBoutiqueHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row data with public fields. The no-arg constructor leaves every field null. info_url is set
     * only through setInfo_url or directly, never by the six-argument constructor. The category
     * list reference is kept as passed, so later changes to that list show on the next bind.
     */
    public static class GeneralBean {
        public GeneralBean() {
        }

        public GeneralBean(String id, String cover, String name, String summary, List<String> category, String type) {
            this.id = id;
            this.cover = cover;
            this.name = name;
            this.summary = summary;
            this.category = category;
            this.type = type;
        }

        public String type;
        public String id;
        public String cover;
        public String name;
        public String summary;
        public List<String> category;
        public String info_url;

        public String getInfo_url() {
            return info_url;
        }

        public void setInfo_url(String info_url) {
            this.info_url = info_url;
        }
    }
}
