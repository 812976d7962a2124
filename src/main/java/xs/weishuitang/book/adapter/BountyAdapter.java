package xs.weishuitang.book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.entitty.NewBookInfoData;

/**
 * Shows the reward list as ranked rows with an avatar loaded from a URL, a nickname and an amount.
 * The row's adapter position decides the look: positions 0, 1 and 2 get their own background and
 * index images. All later rows clear both images.
 */
public class BountyAdapter extends BaseQuickAdapter<NewBookInfoData.Reward, BaseViewHolder> {

    public BountyAdapter(List<NewBookInfoData.Reward> data) {
        super(R.layout.item_paihang, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewBookInfoData.Reward dataBean) {

        // The position is read at bind time and decides which rank images the row gets, with 0 as
        // the first place.
        int position = holder.getAdapterPosition();
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.iv_head);
        // Loads the avatar straight from the URL string that the entry supplies.
        simpleDraweeView.setImageURI(dataBean.getHeadimgurl());
        holder.setText(R.id.tv_name,dataBean.getNickname());
        holder.setText(R.id.tv_num,dataBean.getMoney());

        // Rows 3 and beyond clear both images, so a recycled holder keeps none from a top-three
        // row.
        if (position == 0)
        {
            holder.setImageResource(R.id.iv_bg, R.drawable.indexgroup1);
            holder.setImageResource(R.id.in_index, R.drawable.index1);
        }
        else if (position == 1)
        {
            holder.setImageResource(R.id.iv_bg, R.drawable.indexgroup2);
            holder.setImageResource(R.id.in_index, R.drawable.index2);
        }
        else if (position == 2)
        {
            holder.setImageResource(R.id.iv_bg, R.drawable.indexgroup3);
            holder.setImageResource(R.id.in_index, R.drawable.index3);
        }
        else
        {
            holder.setImageResource(R.id.iv_bg, 0);
            holder.setImageResource(R.id.in_index, 0);
        }
    }
}
