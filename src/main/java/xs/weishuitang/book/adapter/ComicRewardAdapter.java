/*
 * Shows reward amounts as a list of price tiles. getItemLayoutId and getViewHolder give the base
 * adapter the item_comic_reward row layout and a holder that binds its price text view once.
 * onBindViewHolder then fills that view from dataList and styles it by the item's flag.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.FictionData;

public class ComicRewardAdapter extends BaseItemClickAdapter<FictionData> {

    public ComicRewardAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemClickAdapter<FictionData>.BaseItemHolder getViewHolder(View view) {
        return new ComicRewardHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComicRewardHolder mHoder = (ComicRewardHolder) holder;
        // The item name is shown with 元 appended, so a name of "10" is shown as "10元".
        mHoder.textPrice.setText(dataList.get(position).getName()+"元");
        // A flag of 2 picks the font_color_ff text and the _nor background, and any other value
        // picks the other pair. Both branches set both the color and the background, so a recycled
        // row never keeps the previous item's style.
        if(dataList.get(position).getFalg()==2){
            mHoder.textPrice.setTextColor(context.getResources().getColor(R.color.font_color_ff));
            mHoder.textPrice.setBackgroundResource(R.drawable.item_comic_reward_adapter_nor);
        }else{
            mHoder.textPrice.setTextColor(context.getResources().getColor(R.color.font_color_88));
            mHoder.textPrice.setBackgroundResource(R.drawable.item_comic_reward_adapter);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_comic_reward;
    }

    class ComicRewardHolder extends BaseItemHolder {
        @BindView(R.id.text_price)
        TextView textPrice;

        ComicRewardHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
