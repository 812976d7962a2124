/*
 * Shows gifts as a single-choice list. selectedPos holds the chosen adapter position. A tap on a
 * different row stores its position, redraws every row so only that one shows the check mark, and
 * passes its gift to the GiftDataSelectedBack if one is set. getCurrentGiftdata reads the gift at
 * selectedPos.
 */
package xs.weishuitang.book.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.entitty.GiftsData;
import xs.weishuitang.book.utils.glide.ImageLoaderManager;

public class DialogRewartAdapter extends BaseQuickAdapter<GiftsData.DataBean.GiftBean, BaseViewHolder> {
    GiftDataSelectedBack giftDataSelectedBack;

    public GiftDataSelectedBack getGiftDataSelectedBack() {
        return giftDataSelectedBack;
    }

    public void setGiftDataSelectedBack(GiftDataSelectedBack giftDataSelectedBack) {
        this.giftDataSelectedBack = giftDataSelectedBack;
    }

    /**
     * -1 matches no adapter position, so no row is checked until the first tap.
     */
    private int selectedPos = -1;
    public DialogRewartAdapter(List<GiftsData.DataBean.GiftBean> data) {
        super(R.layout.item_reward, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GiftsData.DataBean.GiftBean bean) {
        ImageLoaderManager.loadImage(mContext,bean.getSrc(), helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name,bean.getName());
        helper.setText(R.id.tv_money,bean.getMoney()+"书币");
        // setGone with true shows the check view and false hides it, so only the row at
        // selectedPos shows the check mark.
        if(selectedPos == helper.getAdapterPosition()){
            helper.setGone(R.id.iv_checked,true);
        }else{
            helper.setGone(R.id.iv_checked,false);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already chosen does nothing, so the listener is not
                // called again for the same gift.
                if(selectedPos == helper.getAdapterPosition()){
                    return;
                }
                selectedPos = helper.getAdapterPosition();
                notifyDataSetChanged();
                if(giftDataSelectedBack!=null){
                    giftDataSelectedBack.onGiftBack(getItem(selectedPos));
                }
            }
        });
    }

    public GiftsData.DataBean.GiftBean getCurrentGiftdata(){
        return getItem(selectedPos);
    }

    public interface  GiftDataSelectedBack{
        void onGiftBack(GiftsData.DataBean.GiftBean giftData);
    }

}
