/*
 * Shows scored book entries in one layout: cover, name with its spaces removed, and the score
 * text. It also sets the bottom margin of each row's container from the row's position.
 * onBindViewHolder casts each holder to ScoreHolder, the only type getViewHolder creates.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import book_reader.util.DisplayUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.BookNovelAreaData;
import xs.weishuitang.book.utils.FrescoUtils;

public class BookRackScoreAdapter extends BaseItemClickAdapter<BookNovelAreaData.DataBean.ChildBean> {

    public BookRackScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new ScoreHolder(view);
    }


    /**
     * Name spaces are stripped with replaceAll(" ", ""), a regex matching only the plain space, so
     * tabs and other whitespace remain.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ScoreHolder) holder).tvName.setText(dataList.get(position).getName().replaceAll(" ",""));
        ((ScoreHolder) holder).tvScore.setText(dataList.get(position).getScore());
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), ((ScoreHolder) holder).sdvCover);
        // The cast assumes the container's params are RelativeLayout.LayoutParams; the same params
        // object is edited and then set back so the change is applied.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) ((ScoreHolder) holder).relativeLayout.getLayoutParams();
        // Positions 0 to 3 get a bottom margin of 13dp converted to pixels by DisplayUtils.dp2px;
        // position 4 and later get no margin.
        if (position<4){
            layoutParams.setMargins(0,0,0, DisplayUtils.dp2px(context,13));
        }else {
            // All four margins are reset here because holders are recycled, so a view bound
            // earlier at position 0 would otherwise keep its 13dp margin at a later position.
            layoutParams.setMargins(0,0,0,0);
        }
        ((ScoreHolder) holder).relativeLayout.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_book_rack_score;
    }

    class ScoreHolder extends BaseItemHolder {
        @BindView(R.id.sdv_book_rack_score_cover)
        SimpleDraweeView sdvCover;
        @BindView(R.id.tv_book_rack_score_name)
        TextView tvName;
        @BindView(R.id.tv_book_rack_score_score)
        TextView tvScore;
        @BindView(R.id.rl_book_rack_score)
        RelativeLayout relativeLayout;

        ScoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
