/*
 * Attaches seven views of AreaMoreActivity's layout to its fields: a MyRecyclerView, a SpringView,
 * the title bar's left, centre and right parts, and a text label. unbind nulls them all again.
 */
package xs.weishuitang.book.activity.min;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;

public class AreaMoreActivity_ViewBinding implements Unbinder {
    private AreaMoreActivity target;

    public AreaMoreActivity_ViewBinding(AreaMoreActivity target) {
        // Delegates to the two-argument constructor with the decor view, so binding must come
        // after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public AreaMoreActivity_ViewBinding(AreaMoreActivity target, View source) {
        this.target = target;

        // Lookups run in field order, and the first missing or mistyped view throws, leaving the
        // later fields unset.
        target.recyclerFeaturedMore = Utils.findRequiredViewAsType(source, R.id.recycler_featured_more, "field 'recyclerFeaturedMore'", MyRecyclerView.class);
        target.springFeaturedMore = Utils.findRequiredViewAsType(source, R.id.spring_featured_more, "field 'springFeaturedMore'", SpringView.class);
        target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        target.textLookType = Utils.findRequiredViewAsType(source, R.id.text_look_type, "field 'textLookType'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target before nulling the member, so a second call finds null and throws;
        // then clears every field the constructor set.
        AreaMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerFeaturedMore = null;
        target.springFeaturedMore = null;
        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.textMainTitleRight = null;
        target.linearMainTitleRight = null;
        target.textLookType = null;
    }
}
