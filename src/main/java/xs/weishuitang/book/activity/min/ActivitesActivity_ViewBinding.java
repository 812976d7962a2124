/*
 * Wires eight views of ActivitesActivity's layout into its fields and clears them again. The
 * constructor looks up each id under a root view, casts the view to the field's type and assigns
 * it. unbind nulls the same fields and drops the target, so one instance can be unbound only once.
 */
package xs.weishuitang.book.activity.min;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class ActivitesActivity_ViewBinding implements Unbinder {
    private ActivitesActivity target;

    /**
     * Uses the window's decor view as root, so the activity's content view must already be set
     * when this runs.
     */
    public ActivitesActivity_ViewBinding(ActivitesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivitesActivity_ViewBinding(ActivitesActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // has another type, so a layout change breaks binding at startup rather than later.
        target.mTvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'mTvCoins'", TextView.class);
        target.mSimpleMuHomeHead = Utils.findRequiredViewAsType(source, R.id.simple_mu_home_head, "field 'mSimpleMuHomeHead'", SimpleDraweeView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'mTimeTextView'", TextView.class);
        target.mTipTextView = Utils.findRequiredViewAsType(source, R.id.tip_text_view, "field 'mTipTextView'", TextView.class);
        target.mAllGetTv = Utils.findRequiredViewAsType(source, R.id.all_get_tv, "field 'mAllGetTv'", TextView.class);
        target.mChargeTv = Utils.findRequiredViewAsType(source, R.id.charge_tv, "field 'mChargeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivitesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCoins = null;
        target.mSimpleMuHomeHead = null;
        target.mTvNickname = null;
        target.mTvId = null;
        target.mTimeTextView = null;
        target.mTipTextView = null;
        target.mAllGetTv = null;
        target.mChargeTv = null;
    }
}
