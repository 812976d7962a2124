/*
 * Shows a recharge fragment inside this activity's container and passes it the "book_id" string
 * extra from the launching intent.
 */
package xs.weishuitang.book.activity.min;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.fragment.ReChargeFragment;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;


    @Override
    protected void initData() {

        // getStringExtra returns null when the intent has no "book_id" extra, and that null goes
        // straight into the fragment factory.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                ReChargeFragment.newInstance(getIntent().getStringExtra("book_id"))).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentViewResId() {
        // The layout must hold a fragment_container view, because both the binding and the
        // fragment transaction look it up by that id.
        return R.layout.activity_recharge;
    }

}
