/*
 * Shows a row of daily sign-in rewards, one cell per DayDataBean, with its reward amount, day
 * number and signed state. On bind, the last cell gets a fixed mipmap icon and the others use a
 * selector drawable. The sign state drives both the icon's selected flag and the card's background
 * color.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.DayDataBean;

public class MySignCourtesyAdapter extends BaseItemClickAdapter<DayDataBean>{
    public MySignCourtesyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new MySignCourtesyHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_sign_courtesy;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position) {
        MySignCourtesyHolder mySignCourtesyHolder= (MySignCourtesyHolder) holder;
        // Compares the holder's adapter position with the last index. With seven entries, only
        // position 6 takes the fixed icon. Every other cell is reset to the selector, so a
        // recycled last cell does not keep the fixed icon.
        if (holder.getAdapterPosition()==dataList.size()-1){
            mySignCourtesyHolder.mIvIcon.setImageResource(R.mipmap.icon_sign_gold_fukubukuro);
        }else {
            mySignCourtesyHolder.mIvIcon.setImageResource(R.drawable.icon_sign_gold_selector);
        }
        // getMoney is passed straight to setText, so the reward shows as the entry stores it.
        mySignCourtesyHolder.textSignCourtesyGold.setText(dataList.get(position).getMoney());
        // Appends 天 (day); for example, day 3 shows "3天".
        mySignCourtesyHolder.textMySignDay.setText(dataList.get(position).getDay()+"天");
        // Only the strings "yes" and "no" are matched. "yes" selects the icon and paints the card
        // tt_white; "no" deselects it and uses font_color_80ff. The selected flag chooses which
        // state of the selector drawable is shown.
        switch (dataList.get(position).getIs_sign()){
            case "yes":
                mySignCourtesyHolder.mIvIcon.setSelected(true);
                mySignCourtesyHolder.relativeSignCourtesy.setCardBackgroundColor(context.getResources().getColor(R.color.tt_white));
                break;
            case "no":
                mySignCourtesyHolder.mIvIcon.setSelected(false);
                mySignCourtesyHolder.relativeSignCourtesy.setCardBackgroundColor(context.getResources().getColor(R.color.font_color_80ff));
                break;
        }
    }

    class MySignCourtesyHolder extends BaseItemHolder{
        @BindView(R.id.text_sign_courtesy_gold)
        TextView textSignCourtesyGold;
        @BindView(R.id.text_my_sign_day)
        TextView textMySignDay;
        @BindView(R.id.relative_sign_courtesy)
        CardView relativeSignCourtesy;
        @BindView(R.id.iv_sign_gold_icon)
        ImageView mIvIcon;

        MySignCourtesyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
