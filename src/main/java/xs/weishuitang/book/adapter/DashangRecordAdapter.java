/*
 * Shows reward records, one row per RecordGiftsData entry. Each row has the giver's avatar and
 * name, the gift image, the time and the count, and the divider under the last row is hidden.
 */
package xs.weishuitang.book.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.entitty.RecordGiftsData;

public class DashangRecordAdapter extends BaseQuickAdapter<RecordGiftsData.DataBean, BaseViewHolder> {
    public DashangRecordAdapter(List<RecordGiftsData.DataBean> data) {
        super(R.layout.item_dashang_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordGiftsData.DataBean item) {
        ((SimpleDraweeView) helper.getView(R.id.sdv_head)).setImageURI(item.getHeadimg());
        ((SimpleDraweeView) helper.getView(R.id.sdv_img)).setImageURI(item.getGift().getSrc());
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, item.getCreate_time());
        // A count of 5 is shown as "X 5".
        helper.setText(R.id.tv_num, "X " + item.getCount());
        // With three items, the row at position 2 hides its line and the other rows show it. The
        // else branch is needed because a recycled row would otherwise keep a hidden line.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
