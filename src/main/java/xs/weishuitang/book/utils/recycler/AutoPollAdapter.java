/*
 * Feeds an auto-scrolling list of book entries: the item count is effectively endless, and each
 * bound position wraps onto the list, so covers and names repeat in a loop. The list is kept by
 * reference, so changes to it show on later binds. Each holder caches its two views for reuse.
 */
package xs.weishuitang.book.utils.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xs.weishuitang.book.R;
import xs.weishuitang.book.entitty.BookGetHotNovelData;
import xs.weishuitang.book.utils.FrescoUtils;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder>{
    private final Context mContext;
    private final List<BookGetHotNovelData.DataBean> mData;
    private Map<String, Object> intent_map;

    public AutoPollAdapter(Context  mContext, List<BookGetHotNovelData.DataBean>  mData) {
        this.mContext = mContext;
        this.mData = mData;
        intent_map=new HashMap<>();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the parent only supplies layout parameters, and the RecyclerView
        // attaches the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_home_recommend_heng, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AutoPollAdapter.BaseViewHolder holder, int position) {
        // Modulo keeps the index in range even for positions beyond the list, e.g. position 7 with
        // 5 items shows item 2; an empty list has no positions to bind.
        int newPosition = position % mData.size();
        BookGetHotNovelData.DataBean bean = mData.get(newPosition);

        // Each bind overwrites both cover and name, so a recycled holder never keeps the previous
        // item's content.
        FrescoUtils.
                showProgressivePic( bean.getCover(),holder.simpleMainHomeRecommend);
        holder.textMainHomeName.setText(bean.getName());
        holder.simpleMainHomeRecommend.setOnClickListener(v -> {
            //这里暂不写
        });
    }

    @Override
    public int getItemCount() {
        // Endless while there is data: positions wrap onto the list, so the auto-scroll loops.
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Looks up the two child views once per created item view, so binding only has to set their
     * content.
     */
    class BaseViewHolder  extends RecyclerView.ViewHolder{
        SimpleDraweeView simpleMainHomeRecommend;
        TextView textMainHomeName;

        public BaseViewHolder(View itemView) {
            super(itemView);
            simpleMainHomeRecommend =  itemView.findViewById(R.id.simple_main_home_recommend);
            textMainHomeName =  itemView.findViewById(R.id.text_main_home_name);
        }
    }
}
