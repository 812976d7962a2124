/*
 * Shows a ranked list of recommended novels, one row per ComicRecommedNovelData entry. The base
 * adapter owns dataList and clicks. This subclass supplies the row layout and holder. On bind it
 * fills the title, the progressively loaded cover, the summary, the first category, the serial
 * status, the read count and the chapter count. The row's position also decides its rank badge:
 * the first three rows show icons and later rows show a number.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.ComicRecommedNovelData;
import xs.weishuitang.book.utils.FrescoUtils;

public class NewBookSelectionAdapter extends BaseItemClickAdapter<ComicRecommedNovelData.DataBean> {


    public NewBookSelectionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new NewBookSelectionHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_fiction_hot_boutique;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewBookSelectionHolder selectionHolder= (NewBookSelectionHolder) holder;
        selectionHolder.textFictionHotBoutiqueTitle.setText(dataList.get(position).getName());
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(),
                selectionHolder.simpleFictionHotBoutiqueImages);
        selectionHolder.textFictionHotBoutiqueContent.setText(dataList.get(position).getSummary());
        // Only the first category is shown, and only when the list is non-null and has at least
        // one element.
        if (dataList.get(position).getCategory() != null &&dataList.get(position).getCategory().size()>=1
               ){
            selectionHolder.textHotBoutiqueBooksType.setText(dataList.get(position).getCategory().get(0));
        }
        // over_type 1 sets the tag to 连载 (serializing), and 2 sets it to 完结 (completed).
        if (dataList.get(position).getOver_type()==1){
            selectionHolder.textHotBoutiqueTagsType.setText("连载");
        }else if (dataList.get(position).getOver_type()==2){
            selectionHolder.textHotBoutiqueTagsType.setText("完结");
        }
        selectionHolder.textHotBoutiqueBooksRead.setText(dataList.get(position).getHot_num());
        // The chapter group is shown only for a non-empty total; for example, "120" becomes "120章"
        // (chapters). A null or empty total hides the whole group with GONE, so it takes no space.
        if (dataList.get(position).getTotal_chapter() != null && !TextUtils.isEmpty(dataList.get(position).getTotal_chapter())){
            selectionHolder.linearDetailsNum.setVisibility(View.VISIBLE);
            selectionHolder.textComicDetailsSetNum.setText(dataList.get(position).getTotal_chapter()+"章");
        }else {
            selectionHolder.linearDetailsNum.setVisibility(View.GONE);
        }
        // Rank badges depend on the adapter position, so the order of dataList is the ranking. For
        // rows 0 to 2, the number text is hidden and the icon is shown.
        if (position<3){
            selectionHolder.textFictionHotChampion.setVisibility(View.GONE);
            selectionHolder.itemFictionHotChampion.setVisibility(View.VISIBLE);
            // Position 0 gets the champion icon, 1 the runner-up icon and 2 the second runner-up
            // icon.
            if (position==0){
                selectionHolder.itemFictionHotChampion.setImageResource(R.mipmap.icon_hot_list_champion);
            }else if (position==1){
                selectionHolder.itemFictionHotChampion.setImageResource(R.mipmap.icon_hot_list_runner_up);
            }else if (position==2){
                selectionHolder.itemFictionHotChampion.setImageResource(R.mipmap.icon_hot_list_sencond_runner_up);
            }
        }else if (position>=3){
            // Rows from 3 on switch to the text badge, which shows a one-based rank: position 3
            // displays "4".
            selectionHolder.textFictionHotChampion.setVisibility(View.VISIBLE);
            selectionHolder.itemFictionHotChampion.setVisibility(View.GONE);
            // position+1 is evaluated before the string concatenation, so position 9 gives "10",
            // not "91".
            selectionHolder.textFictionHotChampion.setText(position+1+"");
        }
    }

    class NewBookSelectionHolder extends BaseItemHolder{
        @BindView(R.id.item_fiction_hot_champion)
        ImageView itemFictionHotChampion;
        @BindView(R.id.text_fiction_hot_champion)
        TextView textFictionHotChampion;
        @BindView(R.id.relative_left)
        RelativeLayout relativeLeft;
        @BindView(R.id.simple_fiction_hot_boutique_images)
        SimpleDraweeView simpleFictionHotBoutiqueImages;
        @BindView(R.id.text_fiction_hot_boutique_title)
        TextView textFictionHotBoutiqueTitle;
        @BindView(R.id.text_fiction_hot_boutique_content)
        TextView textFictionHotBoutiqueContent;
        @BindView(R.id.text_hot_boutique_tags_type)
        TextView textHotBoutiqueTagsType;
        @BindView(R.id.text_hot_boutique_books_type)
        TextView textHotBoutiqueBooksType;
        @BindView(R.id.text_hot_boutique_books_read)
        TextView textHotBoutiqueBooksRead;
        @BindView(R.id.text_comic_details_set_num)
        TextView textComicDetailsSetNum;
        @BindView(R.id.linear_details_num)
        LinearLayout linearDetailsNum;

        /**
         * ButterKnife.bind finds the binding class for this inner holder and assigns all eleven
         * view fields before any bind uses them.
         */
        NewBookSelectionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
