/*
 * Lists DirectionShowedBean items in item_direction_choose rows through BaseQuickAdapter, writing
 * each item's showed content into the text view and copying its selected flag onto that same view.
 */
package xs.weishuitang.book.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.entitty.DirectionShowedBean;

public class FictionDirectionChooseAdapter extends BaseQuickAdapter<DirectionShowedBean, BaseViewHolder> {
    public FictionDirectionChooseAdapter(List<DirectionShowedBean> data) {
        super(R.layout.item_direction_choose,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectionShowedBean item) {
        TextView chapter_range_text_view = helper.getView(R.id.chapter_range_text_view);
        helper.setText(R.id.chapter_range_text_view,item.getShowedContent());
        // Set on every bind so a recycled row drops an earlier item's selection.
        chapter_range_text_view.setSelected(item.isSelected());
    }
}
