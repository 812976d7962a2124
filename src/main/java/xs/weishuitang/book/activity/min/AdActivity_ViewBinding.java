/*
 * Binds AdActivity's single ad container field to its view by id and clears it on unbind; a second
 * unbind throws because the target has already been dropped.
 */
package xs.weishuitang.book.activity.min;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class AdActivity_ViewBinding implements Unbinder {
    private AdActivity target;

    public AdActivity_ViewBinding(AdActivity target) {
        // Roots the lookup at the window's decor view, so the content view must be set beforehand.
        this(target, target.getWindow().getDecorView());
    }

    public AdActivity_ViewBinding(AdActivity target, View source) {
        this.target = target;

        target.tt_ad_container = Utils.findRequiredViewAsType(source, R.id.tt_ad_container, "field 'tt_ad_container'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tt_ad_container = null;
    }
}
