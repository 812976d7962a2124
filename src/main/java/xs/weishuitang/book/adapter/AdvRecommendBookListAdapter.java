/*
 * Binds each recommended-book entry into one item_book_shelf_rmd row by loading its cover through
 * FrescoUtils and setting its name, hot count and author as text.
 */
package xs.weishuitang.book.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import xs.weishuitang.book.R;
import xs.weishuitang.book.entitty.AdvRecommendBookListData;
import xs.weishuitang.book.utils.FrescoUtils;

//推荐榜单列表
public class AdvRecommendBookListAdapter extends BaseQuickAdapter<AdvRecommendBookListData.DataDTO, BaseViewHolder> {

    public AdvRecommendBookListAdapter() {

        // The layout id handed to BaseQuickAdapter is used for every row, so all entries share one
        // view type.
        super(R.layout.item_book_shelf_rmd);

    }

    @Override
    protected void convert(BaseViewHolder holder, AdvRecommendBookListData.DataDTO bookInfoChild) {
        FrescoUtils.showProgressivePic(bookInfoChild.getCover(), holder.getView(R.id.simple_book_shelf_images));
        ((TextView) holder.getView(R.id.text_book_shelf_title)).setText(bookInfoChild.getName());
        ((TextView) holder.getView(R.id.text_book_shelf_collect_num)).setText(bookInfoChild.getHot_num());
        ((TextView) holder.getView(R.id.text_book_shelf_author)).setText(bookInfoChild.getAuthor());
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Adds nothing to BaseQuickAdapter's own holder creation.
        return super.onCreateViewHolder(parent, viewType);
    }
}
