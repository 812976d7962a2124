/*
 * Shows a list of cartoon-area child entries, each as a cover picture with its name. The base
 * adapter holds dataList and handles item clicks. This subclass names the item layout and wraps
 * each item view in a RecommendHolder. On bind it fills that holder from the entry at the same
 * position.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.BookGetCartoonAreaListData;
import xs.weishuitang.book.utils.FrescoUtils;

public class MainHomeRomancedAdapter extends BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean> {

    public MainHomeRomancedAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new RecommendHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_home_recommend;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendHolder recommendHolder= (RecommendHolder) holder;
        // The cover URL goes through FrescoUtils so the drawee loads it progressively. Holders are
        // recycled, so each bind sets both the picture and the name; otherwise a row could keep a
        // previous entry's data.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(),
                recommendHolder.simpleMainHomeRecommend);
        recommendHolder.textMainHomeName.setText(dataList.get(position).getName());
        StringBuilder stringBuffer=null;
        for (int i = 0; i < dataList.get(position).getCategory().size(); i++) {
            if (i==0){
                stringBuffer=new StringBuilder(dataList.get(position).getCategory().get(i));
            }else {
                stringBuffer.append(" ").append(dataList.get(position).getCategory().get(i));
            }
        }
    }

    class RecommendHolder extends BaseItemHolder{

        @BindView(R.id.simple_main_home_recommend)
        SimpleDraweeView simpleMainHomeRecommend;
        @BindView(R.id.text_main_home_name)
        TextView textMainHomeName;

        /**
         * ButterKnife.bind finds the binding class named after this holder and fills both fields.
         * It must run before onBindViewHolder touches them.
         */
        RecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
