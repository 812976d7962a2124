/*
 * Lists voice entries by name through BaseQuickAdapter's convert callback, and shows the selection
 * marker view on every item whose selected flag is true.
 */
package xs.weishuitang.book.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import xs.weishuitang.book.R;
import xs.weishuitang.book.entitty.VoiceListData;

/**
 * Function: 音库列表
 */

public class VoiceListAdapter extends BaseQuickAdapter<VoiceListData.DataDTO, BaseViewHolder> {

    public VoiceListAdapter() {
        super(R.layout.item_voice_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, VoiceListData.DataDTO item) {
        holder.setText(R.id.tv_voice_name, item.getName());
        // GONE rather than INVISIBLE, so unselected rows leave no space for the marker.
        holder.getView(R.id.iv_voice_selected).setVisibility(item.isSelected()?View.VISIBLE:View.GONE);
    }
}
