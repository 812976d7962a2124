/*
 * Binds "may also like" books to rows with a cover image and a name. The BaseItemClickAdapter base
 * class gets its row layout from getItemLayoutId and its holder from getViewHolder. Each
 * AlsoLikeHolder gets its views through ButterKnife when it is built.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.BookGetLikeListData;
import xs.weishuitang.book.utils.FrescoUtils;

public class ComicMayAlsoLikeyAdapter extends BaseItemClickAdapter<BookGetLikeListData.DataBean>  {

    public ComicMayAlsoLikeyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new AlsoLikeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlsoLikeHolder alsoLikeHolder = (AlsoLikeHolder) holder;
        // The cover goes through FrescoUtils, and the same dataList entry also supplies the name.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(),alsoLikeHolder.simpleAlsoLike);
        alsoLikeHolder.textAlsoLikeName.setText(dataList.get(position).getName());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_also_like_adapter;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor.
     */
    class AlsoLikeHolder extends BaseItemHolder{

        @BindView(R.id.simple_also_like)
        SimpleDraweeView simpleAlsoLike;

        @BindView(R.id.text_also_like_name)
        TextView textAlsoLikeName;

        AlsoLikeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
