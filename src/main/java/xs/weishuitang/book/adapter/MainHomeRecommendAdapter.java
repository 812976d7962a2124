/*
 * Shows ChildBean items as rows with a cover image and a name. getViewHolder wraps each row view
 * in a RecommendHolder, and onBindViewHolder fills it from the inherited dataList; the row layout
 * is item_main_home_recommend.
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
import xs.weishuitang.book.entitty.BookGetCartoonAreaListData;
import xs.weishuitang.book.utils.FrescoUtils;

public class MainHomeRecommendAdapter extends BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean> {
    public MainHomeRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View itemView) {
        return new RecommendHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecommendHolder recommendHolder = (RecommendHolder) viewHolder;
        // The image URL comes from getCover, where MainHomeAlsoLikeAdapter uses getDetail_img.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), recommendHolder.simpleMainHomeRecommend);
        recommendHolder.textMainHomeName.setText(dataList.get(position).getName());
        // The loop joins the categories with single spaces, so ["A","B","C"] gives "A B C". An
        // empty list leaves category null, and a null list throws at the size call.
        StringBuilder category = null;
        for(int i=0;i<dataList.get(position).getCategory().size();i++) {
            if (i == 0) {
                category = new StringBuilder(dataList.get(position).getCategory().get(i));
            }else {
                category.append(" ");
                category.append(dataList.get(position).getCategory().get(i));
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_home_recommend;
    }

    /**
     * ButterKnife.bind fills both fields from the row view and throws if either id is missing.
     */
    class RecommendHolder extends BaseItemHolder {
        @BindView(R.id.simple_main_home_recommend)
        SimpleDraweeView simpleMainHomeRecommend;
        @BindView(R.id.text_main_home_name)
        TextView textMainHomeName;

        RecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
