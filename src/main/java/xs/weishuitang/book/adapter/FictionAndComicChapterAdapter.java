/*
 * Lists chapters through BaseQuickAdapter, one item_chapter row per ListBean. convert shows the
 * name, hides the index view and shows a diamond icon only when the chapter's money is above zero.
 * It also copies the item's selected flag onto the row layout.
 */
package xs.weishuitang.book.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.entitty.BookGetChapterListData;

public class FictionAndComicChapterAdapter extends BaseQuickAdapter<BookGetChapterListData.ListBean, BaseViewHolder> {
    public FictionAndComicChapterAdapter(List<BookGetChapterListData.ListBean> data) {
        super(R.layout.item_chapter,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookGetChapterListData.ListBean item) {
        RelativeLayout rl_item_chapter = helper.getView(R.id.rl_item_chapter);
        helper.getView(R.id.tv_index).setVisibility(View.GONE);
        helper.setText(R.id.tv_name, item.getName());
        if (item.getMoney() > 0) {
            helper.getView(R.id.iv_diamond).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_diamond).setVisibility(View.GONE);
        }
        // Selection is set on every bind, so a recycled row follows its current item rather than
        // the one it showed before.
        rl_item_chapter.setSelected(item.isSelected());

    }
}
