/*
 * Binds ConsumeHistoryFragment's list, SpringView and content LinearLayout to its fields from the
 * fragment's root view, and clears them when unbound.
 */
package xs.weishuitang.book.activity.min;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class ConsumeHistoryFragment_ViewBinding implements Unbinder {
    private ConsumeHistoryFragment target;

    /**
     * There is no window constructor; the root must be the fragment's own view, and each id must
     * exist in it with the expected type or binding throws.
     */
    public ConsumeHistoryFragment_ViewBinding(ConsumeHistoryFragment target, View source) {
        this.target = target;

        target.recyclerConsumeHistory = Utils.findRequiredViewAsType(source, R.id.recycler_consume, "field 'recyclerConsumeHistory'", MyRecyclerView.class);
        target.springBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.spring_bookshelf_collect, "field 'springBookshelfCollect'", SpringView.class);
        target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target check makes unbind single-use; afterwards the fragment's three view fields
        // are null and must not be touched.
        ConsumeHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerConsumeHistory = null;
        target.springBookshelfCollect = null;
        target.linearContent = null;
    }
}
