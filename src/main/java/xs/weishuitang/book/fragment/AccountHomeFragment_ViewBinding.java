/*
 * Uses Butter Knife to find views inside a given root view, store them in fields of an
 * AccountHomeFragment, and send clicks on fourteen of them to the fragment's onViewClicked. The
 * constructor does all the lookup and listener wiring in one pass. unbind reverses it by nulling
 * the fragment's view fields and detaching each listener the constructor attached. The private
 * View fields keep the fourteen clickable views so unbind can reach them, including five the
 * fragment has no field for. unbind may run once per instance, and a second call throws.
 */
package xs.weishuitang.book.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;

public class AccountHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null; that null is what lets unbind
   * detect a repeated call.
   */
  private AccountHomeFragment target;

  /**
   * Each field below keeps one clickable view so unbind can remove its listener; all are assigned
   * only in the constructor.
   */
  private View textMyHomeHeadIdView;
  private View linearMyHomeBindPhoneView;
  private View linearMyHomeFeedbackView;
  private View isVipTextViewView;
  private View linearMyHomeShareCodeView;
  private View linearMyHomeFillShareCodeView;
  private View linearVipTimeView;
  private View cvMoneyView;
  private View linearMyAnnualFeeView;
  private View linearMyHomeHistoryView;
  private View linearMyHomeFillMoneyView;
  private View linearMyHomeDownView;
  private View linearMyHomeConsumeView;
  private View linearMyHomeSettingView;

  /**
   * Butter Knife's required lookups throw an IllegalStateException when an id is missing from
   * source or the view is not the expected type. The layout must therefore contain every id below,
   * and the description strings name the field or method in that message.
   */
  public AccountHomeFragment_ViewBinding(final AccountHomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup so one reference can be cast into the fragment field,
    // stored for unbind and given a listener.
    View view;
    target.simpleMuHomeHead = Utils.findRequiredViewAsType(source, R.id.simple_mu_home_head, "field 'simpleMuHomeHead'", SimpleDraweeView.class);
    target.textMyHomeHeadName = Utils.findRequiredViewAsType(source, R.id.text_my_home_head_name, "field 'textMyHomeHeadName'", TextView.class);
    // Found first as a plain View and then cast, because this view needs both a typed fragment
    // field and a stored untyped reference for its listener.
    view = Utils.findRequiredView(source, R.id.text_my_home_head_id, "field 'textMyHomeHeadId' and method 'onViewClicked'");
    target.textMyHomeHeadId = Utils.castView(view, R.id.text_my_home_head_id, "field 'textMyHomeHeadId'", TextView.class);
    textMyHomeHeadIdView = view;
    // The debouncing listener suppresses clicks that follow too quickly after one already handled,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same handler and passes the clicked view, which is
        // how the fragment can tell them apart.
        target.onViewClicked(p0);
      }
    });
    // Display-only field: bound without a listener, so unbind only has to null it.
    target.textMyHomeMoneyNum = Utils.findRequiredViewAsType(source, R.id.text_my_home_money_num, "field 'textMyHomeMoneyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_my_home_bind_phone, "field 'linearMyHomeBindPhone' and method 'onViewClicked'");
    target.linearMyHomeBindPhone = Utils.castView(view, R.id.linear_my_home_bind_phone, "field 'linearMyHomeBindPhone'", LinearLayout.class);
    linearMyHomeBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_home_feedback, "field 'linearMyHomeFeedback' and method 'onViewClicked'");
    target.linearMyHomeFeedback = Utils.castView(view, R.id.linear_my_home_feedback, "field 'linearMyHomeFeedback'", LinearLayout.class);
    linearMyHomeFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_vip_text_view, "field 'isVipTextView' and method 'onViewClicked'");
    target.isVipTextView = Utils.castView(view, R.id.is_vip_text_view, "field 'isVipTextView'", TextView.class);
    isVipTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_home_share_code, "field 'mLinearMyHomeShareCode' and method 'onViewClicked'");
    target.mLinearMyHomeShareCode = Utils.castView(view, R.id.linear_my_home_share_code, "field 'mLinearMyHomeShareCode'", LinearLayout.class);
    linearMyHomeShareCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_home_fill_share_code, "field 'mLinearMyHomeFillShareCode' and method 'onViewClicked'");
    target.mLinearMyHomeFillShareCode = Utils.castView(view, R.id.linear_my_home_fill_share_code, "field 'mLinearMyHomeFillShareCode'", LinearLayout.class);
    linearMyHomeFillShareCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The vip time text has no listener of its own; clicks are wired on its row linearVipTime just
    // below.
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_my_home_vip_time, "field 'tvVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_my_home_vip_time, "field 'linearVipTime' and method 'onViewClicked'");
    target.linearVipTime = Utils.castView(view, R.id.line_my_home_vip_time, "field 'linearVipTime'", LinearLayout.class);
    linearVipTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_my_home_money, "field 'cvMoney' and method 'onViewClicked'");
    // The cast requires a CardView at this id; any other view type makes the lookup throw instead
    // of binding.
    target.cvMoney = Utils.castView(view, R.id.cv_my_home_money, "field 'cvMoney'", CardView.class);
    cvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_home_annual_fee, "field 'linearMyAnnualFee' and method 'onViewClicked'");
    target.linearMyAnnualFee = Utils.castView(view, R.id.linear_my_home_annual_fee, "field 'linearMyAnnualFee'", LinearLayout.class);
    linearMyAnnualFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the fragment has no field for the view; only a listener is wired, so the stored
    // reference is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.linear_my_home_history, "method 'onViewClicked'");
    linearMyHomeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_home_fill_money, "method 'onViewClicked'");
    linearMyHomeFillMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_home_down, "method 'onViewClicked'");
    linearMyHomeDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_home_consume, "method 'onViewClicked'");
    linearMyHomeConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_home_setting, "method 'onViewClicked'");
    linearMyHomeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target to a local and clears the field before doing any work, so a repeated call meets
   * the null check and throws rather than clearing twice.
   */
  @Override
  public void unbind() {
    AccountHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the layout's views so they are not kept after the view
    // hierarchy is discarded.
    target.simpleMuHomeHead = null;
    target.textMyHomeHeadName = null;
    target.textMyHomeHeadId = null;
    target.textMyHomeMoneyNum = null;
    target.linearMyHomeBindPhone = null;
    target.linearMyHomeFeedback = null;
    target.isVipTextView = null;
    target.mLinearMyHomeShareCode = null;
    target.mLinearMyHomeFillShareCode = null;
    target.tvVipTime = null;
    target.linearVipTime = null;
    target.cvMoney = null;
    target.linearMyAnnualFee = null;

    // Each anonymous listener captured the final target, so a view still holding its listener
    // would keep the fragment reachable; removing the listeners first breaks that link.
    textMyHomeHeadIdView.setOnClickListener(null);
    textMyHomeHeadIdView = null;
    linearMyHomeBindPhoneView.setOnClickListener(null);
    linearMyHomeBindPhoneView = null;
    linearMyHomeFeedbackView.setOnClickListener(null);
    linearMyHomeFeedbackView = null;
    isVipTextViewView.setOnClickListener(null);
    isVipTextViewView = null;
    linearMyHomeShareCodeView.setOnClickListener(null);
    linearMyHomeShareCodeView = null;
    linearMyHomeFillShareCodeView.setOnClickListener(null);
    linearMyHomeFillShareCodeView = null;
    linearVipTimeView.setOnClickListener(null);
    linearVipTimeView = null;
    cvMoneyView.setOnClickListener(null);
    cvMoneyView = null;
    linearMyAnnualFeeView.setOnClickListener(null);
    linearMyAnnualFeeView = null;
    // These five listeners can be removed only through the stored references, since the fragment
    // never received fields for these views.
    linearMyHomeHistoryView.setOnClickListener(null);
    linearMyHomeHistoryView = null;
    linearMyHomeFillMoneyView.setOnClickListener(null);
    linearMyHomeFillMoneyView = null;
    linearMyHomeDownView.setOnClickListener(null);
    linearMyHomeDownView = null;
    linearMyHomeConsumeView.setOnClickListener(null);
    linearMyHomeConsumeView = null;
    linearMyHomeSettingView.setOnClickListener(null);
    linearMyHomeSettingView = null;
  }
}
