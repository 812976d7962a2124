/*
 * Shows category tags as selectable text rows. One of two row layouts is chosen at construction,
 * and each row's selected state is set from its item's flag.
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
import xs.weishuitang.book.entitty.TypeTextBean;

/**
 * Function: 分类标签
 */

public class TypeHomeAllAdapter extends BaseItemClickAdapter<TypeTextBean> {
    /**
     * Never used as a resource id, only compared with zero; any non-zero value picks the second
     * row layout.
     */
    private int layout_id=0;

    public TypeHomeAllAdapter(Context context,int layout_id) {
        super(context);
        this.layout_id=layout_id;
    }

    @Override
    public int getItemLayoutId() {
        if (layout_id!=0){
            return R.layout.item_type_home_all_adapter2;
        }else {
            return R.layout.item_type_home_all_adapter;
        }

    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new TypeHomeAllHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypeHomeAllHolder typeHomeAllHolder = (TypeHomeAllHolder) holder;
        typeHomeAllHolder.textTypeTags.setText(dataList.get(position).getName());
        // Flag 1 selects the tag and flag 2 deselects it; any other value leaves the view's
        // selected state as it was.
        if (dataList.get(position).getFlag_type() == 1) {
            typeHomeAllHolder.textTypeTags.setSelected(true);
        } else if (dataList.get(position).getFlag_type() == 2) {
            typeHomeAllHolder.textTypeTags.setSelected(false);
        }
    }

    class TypeHomeAllHolder extends BaseItemHolder {
        @BindView(R.id.text_type_tags)
        TextView textTypeTags;

        TypeHomeAllHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
