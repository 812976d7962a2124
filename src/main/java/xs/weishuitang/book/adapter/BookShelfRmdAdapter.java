/*
 * Binds recommended books to rows showing the cover through FrescoUtils, the name, the hot count
 * and the author. The layout comes from the constructor, and onCreateViewHolder only passes
 * through to the base class.
 */
package xs.weishuitang.book.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import xs.weishuitang.book.R;
import xs.weishuitang.book.entitty.ShelfRmdData;
import xs.weishuitang.book.utils.FrescoUtils;

//书架推荐adapter
public class BookShelfRmdAdapter extends BaseQuickAdapter<ShelfRmdData.DataBean , BaseViewHolder> {

    public BookShelfRmdAdapter() {
        super(R.layout.item_book_shelf_rmd);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShelfRmdData.DataBean item) {

        FrescoUtils.showProgressivePic(item.getCover(),helper.getView(R.id.simple_book_shelf_images));
        ((TextView)helper.getView(R.id.text_book_shelf_title)).setText(item.getName());
        ((TextView) helper.getView(R.id.text_book_shelf_collect_num)).setText(item.getHot_num());
        ((TextView) helper.getView(R.id.text_book_shelf_author)).setText(item.getAuthor());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

}
