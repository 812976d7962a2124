/*
 * Forwards callers to RechargeActivity, copying every extra from its own intent, and then closes
 * itself. The view fields declared here are not read anywhere in this class.
 */
package xs.weishuitang.book.activity.min;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;

/**
 * 充值页的旧入口：与 RechargeActivity 中的 ReChargeFragment 是同一页面，转到那里
 */
public class ReChargeFragmentAcvivity extends BaseActivity {
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    TextView textMyBalanceNum;
    MyRecyclerView recyclerBalanceList;
    TextView textConfirmRecharge;
    TextView textConfirmRechargeTips;
    TextView textConfirmRechargeTips2;
    TextView userIdTextView;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void initData() {
        // putExtras(Intent) copies the extras of the incoming intent, so arguments given to this
        // screen reach RechargeActivity unchanged.
        startActivity(new Intent(this, RechargeActivity.class).putExtras(getIntent()));
        // Finishing at once keeps this screen off the back stack, so Back from RechargeActivity
        // skips it.
        finish();
    }

    public void onViewClicked(View view) {
        finish();
    }
}
