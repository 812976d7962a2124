/*
 * Binds three views of CoinRechargeFragment to its fields from a given root and clears them on
 * unbind: a list, a SpringView and a content LinearLayout.
 */
package xs.weishuitang.book.activity.min;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class CoinRechargeFragment_ViewBinding implements Unbinder {
    private CoinRechargeFragment target;

    /**
     * Only a root-view constructor exists here, since a fragment has no window of its own; the
     * caller passes the fragment's inflated view.
     */
    public CoinRechargeFragment_ViewBinding(CoinRechargeFragment target, View source) {
        this.target = target;

        // The list field is looked up under the recycler_consume id, the same id the
        // consume-history fragment binds, so each of the two layouts must define it.
        target.recyclerConsumeHistory = Utils.findRequiredViewAsType(source, R.id.recycler_consume, "field 'recyclerConsumeHistory'", MyRecyclerView.class);
        target.springBookshelfCollect = Utils.findRequiredViewAsType(source, R.id.spring_bookshelf_collect, "field 'springBookshelfCollect'", SpringView.class);
        target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CoinRechargeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerConsumeHistory = null;
        target.springBookshelfCollect = null;
        target.linearContent = null;
    }
}
