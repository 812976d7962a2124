/*
 * Shows a list of seed entries, each with a name, last chapter and its update time, plus a state
 * badge. The row at adapter position 0 is drawn as the one in use, with white text on an accent
 * card. Every other row gets dark text on white and a badge whose label and fill come from the
 * entry's ms value.
 */
package xs.weishuitang.book.adapter;

import android.graphics.Color;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.entitty.SeedListData;

public class SeedListAdapter extends BaseQuickAdapter<SeedListData.DataDTO, BaseViewHolder> {

    public SeedListAdapter() {
        super(R.layout.item_seed_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeedListData.DataDTO item) {
        helper.setText(R.id.tv_name, item.getName());

        helper.setText(R.id.tv_end_chapter, item.getEnd());
        helper.setText(R.id.tv_end_chapter_uptime, item.getOri_uptime());
        SuperTextView stuState = helper.getView(R.id.tv_state);
        CardView cardView = helper.getView(R.id.cv_seed_bg);

        // The style is chosen by position alone, not by any field of the item. Both branches set
        // the same text colors, card color, badge text and fill, so a recycled row never keeps the
        // other branch's look.
        if (helper.getAdapterPosition() == 0) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.tt_white));
            helper.setTextColor(R.id.tv_end_chapter, mContext.getResources().getColor(R.color.tt_white));
            helper.setTextColor(R.id.tv_end_chapter_uptime, mContext.getResources().getColor(R.color.tt_white));
            cardView.setCardBackgroundColor(Color.parseColor("#FFEFAC81"));
            stuState.setText("正在使用");
            stuState.setTextColor(Color.parseColor("#FFEFAC81"));
            stuState.setSolid(mContext.getResources().getColor(R.color.tt_white));
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FF2B2B2B"));
            helper.setTextColor(R.id.tv_end_chapter, Color.parseColor("#FF979797"));
            helper.setTextColor(R.id.tv_end_chapter_uptime, Color.parseColor("#FF979797"));
            cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.tt_white));
            stuState.setTextColor(mContext.getResources().getColor(R.color.tt_white));
            // unparsable latency is treated as poor
            int ms = 999;
            // parseInt also throws NumberFormatException on null, so a missing value falls back to
            // 999 as well.
            try {
                ms = Integer.parseInt(item.getMs());
            } catch (NumberFormatException e) {
            }
            // The thresholds are exclusive upper bounds: 99 gives 推荐, 100 to 249 gives 良好, 250 to
            // 499 gives 一般, and 500 or more, including the fallback 999, gives 较差. Negative
            // numbers parse and land in the first tier.
            if (ms < 100) {
                stuState.setText("推荐");
                stuState.setSolid(Color.parseColor("#FFF94747"));
            } else if (ms < 250) {
                stuState.setText("良好");
                stuState.setSolid(Color.parseColor("#FF409D20"));
            } else if (ms < 500) {
                stuState.setText("一般");
                stuState.setSolid(Color.parseColor("#FFF9A58B"));

            } else {
                stuState.setText("较差");
                stuState.setSolid(Color.parseColor("#FF9D9A9A"));
            }

        }


    }
}
