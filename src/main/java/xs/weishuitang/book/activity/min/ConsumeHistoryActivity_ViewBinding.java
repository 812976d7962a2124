/*
 * Connects ConsumeHistoryActivity's title bar, tab strip and pager to its fields by id and clears
 * them on unbind. The instance keeps the target until unbind and refuses any later call.
 */
package xs.weishuitang.book.activity.min;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import xs.weishuitang.book.R;

public class ConsumeHistoryActivity_ViewBinding implements Unbinder {
    private ConsumeHistoryActivity target;

    public ConsumeHistoryActivity_ViewBinding(ConsumeHistoryActivity target) {
        // Falls back to the window's decor view as root, so the layout must be set before bind.
        this(target, target.getWindow().getDecorView());
    }

    public ConsumeHistoryActivity_ViewBinding(ConsumeHistoryActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws an exception naming the quoted field,
        // stopping at that lookup.
        target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewpagerBookshelf = Utils.findRequiredViewAsType(source, R.id.viewpager_bookshelf, "field 'viewpagerBookshelf'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Nulls the stored target before clearing fields, so a repeated unbind throws instead of
        // touching a released activity.
        ConsumeHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.linearMainTitleRight = null;
        target.tabLayout = null;
        target.viewpagerBookshelf = null;
    }
}
