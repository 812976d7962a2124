/*
 * Shows cartoon-area child entries as boutique cards, each with a detail image, a name and a line
 * of categories. It uses the base adapter's dataList. getViewHolder wraps each item view in a
 * BoutiqueHolder, and onBindViewHolder writes the entry at that position into it.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.BookGetCartoonAreaListData;
import xs.weishuitang.book.utils.FrescoUtils;

public class MainOriginalBoutiqueAdapter extends BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean> {

    public MainOriginalBoutiqueAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new BoutiqueHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_original_boutique;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BoutiqueHolder boutiqueHolder= (BoutiqueHolder) holder;
        // Uses getDetail_img rather than the cover, loaded progressively through FrescoUtils.
        FrescoUtils.showProgressivePic(dataList.get(position).getDetail_img(),
                boutiqueHolder.simpleOriginalBoutique);
        boutiqueHolder.textMainHomeName.setText(dataList.get(position).getName());
        // Joins the category list with single spaces. For ["Romance", "Campus"], the first pass
        // creates the builder from "Romance" and the second appends " Campus", giving "Romance
        // Campus".
        StringBuilder stringBuffer=null;
        for (int i = 0; i < dataList.get(position).getCategory().size(); i++) {
            if (i==0){
                stringBuffer=new StringBuilder(dataList.get(position).getCategory().get(i));
            }else {
                stringBuffer.append(" ").append(dataList.get(position).getCategory().get(i));
            }
        }
        // An empty category list never creates the builder, so the type line falls back to an
        // empty string. This also clears any text left by a recycled row.
        boutiqueHolder.textMainHomeType.setText(stringBuffer == null ? "" : stringBuffer.toString());
    }


    class BoutiqueHolder extends BaseItemHolder {
        @BindView(R.id.simple_original_boutique)
        SimpleDraweeView simpleOriginalBoutique;
        @BindView(R.id.text_main_home_name)
        TextView textMainHomeName;
        @BindView(R.id.text_main_home_type)
        TextView textMainHomeType;

        BoutiqueHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
