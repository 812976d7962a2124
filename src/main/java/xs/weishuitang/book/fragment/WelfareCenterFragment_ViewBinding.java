/*
 * Connects a WelfareCenterFragment to its layout. The constructor finds each view by id in source
 * and stores it on the fragment: TextViews, a RecyclerView, an ImageView and a LinearLayout, plus
 * eight SuperTextView buttons and one sign TextView that get click listeners. Clicks on the sign
 * view go to the fragment's sign method; clicks on the eight SuperTextViews all go to onClickView,
 * which receives the clicked view to tell them apart. unbind, allowed once, nulls every fragment
 * field and then detaches the nine listeners through references the binding keeps for itself.
 */
package xs.weishuitang.book.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import xs.weishuitang.book.R;

public class WelfareCenterFragment_ViewBinding implements Unbinder {
  private WelfareCenterFragment target;

  /**
   * Nine click fields mirror the nine views given listeners; unbind needs them because by the time
   * it removes listeners the matching fragment fields are already null.
   */
  private View clickSignTextView;

  private View clickFinishLoginGoldTv;

  private View clickFinishNotifyOpenTv;

  private View clickFinishShareTv;

  private View clickFinishReadTimeTv;

  private View clickFinishRechargeGoldTv;

  private View clickFinishAddBookshelfTv;

  private View clickFinishInvitePTv;

  private View clickFinishInvite3pTv;

  /**
   * target is final because each anonymous listener below captures it and calls back into it on
   * click.
   */
  public WelfareCenterFragment_ViewBinding(final WelfareCenterFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if source has no view with that id or it is not of the
    // requested class, so the layout must contain all of these views; the quoted text is used only
    // in that error message.
    target.mTextDialogContentPlain = Utils.findRequiredViewAsType(source, R.id.text_dialog_content_plain, "field 'mTextDialogContentPlain'", TextView.class);
    target.mRecyclerSignOne = Utils.findRequiredViewAsType(source, R.id.recycler_sign_one, "field 'mRecyclerSignOne'", RecyclerView.class);
    // Only this view routes to sign; every other clickable view in this binding routes to
    // onClickView.
    view = Utils.findRequiredView(source, R.id.sign_text_view, "field 'mSignTextView' and method 'sign'");
    target.mSignTextView = Utils.castView(view, R.id.sign_text_view, "field 'mSignTextView'", TextView.class);
    clickSignTextView = view;
    // DebouncingOnClickListener ignores a click arriving before the re-enable task posted by the
    // previous click has run on the main thread; the gate is shared by all such listeners, so one
    // tap blocks a near-simultaneous tap on any other button here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sign(v);
      }
    });
    // Bound as ImageView whatever its name says; any ImageView subclass at that id passes the type
    // check.
    target.exchange_sdv = Utils.findRequiredViewAsType(source, R.id.exchange_sdv, "field 'exchange_sdv'", ImageView.class);
    target.news_gift_ll = Utils.findRequiredViewAsType(source, R.id.news_gift_ll, "field 'news_gift_ll'", LinearLayout.class);
    // For each clickable view the raw View is fetched once, cast into the SuperTextView field,
    // remembered in its click field and given a listener; castView throws if the layout holds a
    // different view type at that id.
    view = Utils.findRequiredView(source, R.id.finish_login_gold_tv, "field 'finish_login_gold_tv' and method 'onClickView'");
    target.finish_login_gold_tv = Utils.castView(view, R.id.finish_login_gold_tv, "field 'finish_login_gold_tv'", SuperTextView.class);
    clickFinishLoginGoldTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_notify_open_tv, "field 'finish_notify_open_tv' and method 'onClickView'");
    target.finish_notify_open_tv = Utils.castView(view, R.id.finish_notify_open_tv, "field 'finish_notify_open_tv'", SuperTextView.class);
    clickFinishNotifyOpenTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_share_tv, "field 'finish_share_tv' and method 'onClickView'");
    target.finish_share_tv = Utils.castView(view, R.id.finish_share_tv, "field 'finish_share_tv'", SuperTextView.class);
    clickFinishShareTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_read_time_tv, "field 'finish_read_time_tv' and method 'onClickView'");
    target.finish_read_time_tv = Utils.castView(view, R.id.finish_read_time_tv, "field 'finish_read_time_tv'", SuperTextView.class);
    clickFinishReadTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The coin TextViews are bound as fields only and receive no listener, so unbind just nulls
    // them.
    target.coin_finish_login_gold_tv = Utils.findRequiredViewAsType(source, R.id.coin_finish_login_gold_tv, "field 'coin_finish_login_gold_tv'", TextView.class);
    target.coin_finish_add_bookshelf_tv = Utils.findRequiredViewAsType(source, R.id.coin_finish_add_bookshelf_tv, "field 'coin_finish_add_bookshelf_tv'", TextView.class);
    target.coin_finish_recharge_gold_tv = Utils.findRequiredViewAsType(source, R.id.coin_finish_recharge_gold_tv, "field 'coin_finish_recharge_gold_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_recharge_gold_tv, "field 'finish_recharge_gold_tv' and method 'onClickView'");
    target.finish_recharge_gold_tv = Utils.castView(view, R.id.finish_recharge_gold_tv, "field 'finish_recharge_gold_tv'", SuperTextView.class);
    clickFinishRechargeGoldTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.coin_finish_notify_open_tv = Utils.findRequiredViewAsType(source, R.id.coin_finish_notify_open_tv, "field 'coin_finish_notify_open_tv'", TextView.class);
    target.coin_finish_share_tv = Utils.findRequiredViewAsType(source, R.id.coin_finish_share_tv, "field 'coin_finish_share_tv'", TextView.class);
    target.coin_finish_read_time_tv = Utils.findRequiredViewAsType(source, R.id.coin_finish_read_time_tv, "field 'coin_finish_read_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_add_bookshelf_tv, "field 'finish_add_bookshelf_tv' and method 'onClickView'");
    target.finish_add_bookshelf_tv = Utils.castView(view, R.id.finish_add_bookshelf_tv, "field 'finish_add_bookshelf_tv'", SuperTextView.class);
    clickFinishAddBookshelfTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.coin_finish_invite_p_tv = Utils.findRequiredViewAsType(source, R.id.coin_finish_invite_p_tv, "field 'coin_finish_invite_p_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_invite_p_tv, "field 'finish_invite_p_tv' and method 'onClickView'");
    target.finish_invite_p_tv = Utils.castView(view, R.id.finish_invite_p_tv, "field 'finish_invite_p_tv'", SuperTextView.class);
    clickFinishInvitePTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Lookup order does not change the result, since each id is resolved independently against
    // source; it only decides which missing view is reported first.
    target.invite_code_tv = Utils.findRequiredViewAsType(source, R.id.invite_code_tv, "field 'invite_code_tv'", TextView.class);
    target.coin_finish_invite_3p_tv = Utils.findRequiredViewAsType(source, R.id.coin_finish_invite_3p_tv, "field 'coin_finish_invite_3p_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_invite_3p_tv, "field 'finish_invite_3p_tv' and method 'onClickView'");
    target.finish_invite_3p_tv = Utils.castView(view, R.id.finish_invite_3p_tv, "field 'finish_invite_3p_tv'", SuperTextView.class);
    clickFinishInvite3pTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.read_time_tv = Utils.findRequiredViewAsType(source, R.id.read_time_tv, "field 'read_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    WelfareCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes a repeated call fail on the null check above
    // instead of reaching the already-null click references below.
    this.target = null;

    target.mTextDialogContentPlain = null;
    target.mRecyclerSignOne = null;
    target.mSignTextView = null;
    target.exchange_sdv = null;
    target.news_gift_ll = null;
    target.finish_login_gold_tv = null;
    target.finish_notify_open_tv = null;
    target.finish_share_tv = null;
    target.finish_read_time_tv = null;
    target.coin_finish_login_gold_tv = null;
    target.coin_finish_add_bookshelf_tv = null;
    target.coin_finish_recharge_gold_tv = null;
    target.finish_recharge_gold_tv = null;
    target.coin_finish_notify_open_tv = null;
    target.coin_finish_share_tv = null;
    target.coin_finish_read_time_tv = null;
    target.finish_add_bookshelf_tv = null;
    target.coin_finish_invite_p_tv = null;
    target.finish_invite_p_tv = null;
    target.invite_code_tv = null;
    target.coin_finish_invite_3p_tv = null;
    target.finish_invite_3p_tv = null;
    target.read_time_tv = null;

    // Replacing each listener with null drops the listener's captured fragment, so a view still
    // attached elsewhere no longer keeps the WelfareCenterFragment reachable.
    clickSignTextView.setOnClickListener(null);
    clickSignTextView = null;
    clickFinishLoginGoldTv.setOnClickListener(null);
    clickFinishLoginGoldTv = null;
    clickFinishNotifyOpenTv.setOnClickListener(null);
    clickFinishNotifyOpenTv = null;
    clickFinishShareTv.setOnClickListener(null);
    clickFinishShareTv = null;
    clickFinishReadTimeTv.setOnClickListener(null);
    clickFinishReadTimeTv = null;
    clickFinishRechargeGoldTv.setOnClickListener(null);
    clickFinishRechargeGoldTv = null;
    clickFinishAddBookshelfTv.setOnClickListener(null);
    clickFinishAddBookshelfTv = null;
    clickFinishInvitePTv.setOnClickListener(null);
    clickFinishInvitePTv = null;
    clickFinishInvite3pTv.setOnClickListener(null);
    clickFinishInvite3pTv = null;
  }
}
