/*
 * A grid layout manager with a runtime switch. When the switch is off, it reports no scrolling in
 * either direction, while the grid still lays out as usual.
 */
package xs.weishuitang.book.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可关闭滚动的 GridLayoutManager
 */
public class CustomGridLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both the flag and the orientation must allow scrolling. With the flag on, a vertical
        // grid still refuses horizontal scrolling.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
