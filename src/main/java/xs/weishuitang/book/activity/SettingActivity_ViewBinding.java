/*
 * Binds SettingActivity's layout views to its fields and routes clicks on five of them to
 * onViewClicked, in the form ButterKnife binding classes take. The constructor looks up each
 * required view under the source view and casts it to the field's type. It keeps its own reference
 * to each clickable view so unbind can remove that view's listener later. unbind clears every
 * field on the activity and every listener it set, and may run only once.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rlPrivateView;
  private View rlCacheView;
  private View rlAboutView;
  private View btnLoginBottomView;
  private View rlLogoffView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this binding is created.
   */
  public SettingActivity_ViewBinding(SettingActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // description names the field in that error message.
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.tvcache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvcache'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    View view;
    // Clickable views are fetched as plain Views and then cast, so the same instance is stored in
    // the activity field and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_private, "field 'rlPrivate' and method 'onViewClicked'");
    target.rlPrivate = Utils.castView(view, R.id.rl_private, "field 'rlPrivate'", RelativeLayout.class);
    rlPrivateView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap normally reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'onViewClicked'");
    target.rlCache = Utils.castView(view, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    rlCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_bottom, "field 'btnLoginBottom' and method 'onViewClicked'");
    target.btnLoginBottom = Utils.castView(view, R.id.btn_login_bottom, "field 'btnLoginBottom'", TextView.class);
    btnLoginBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logoff, "field 'rl_logoff' and method 'onViewClicked'");
    target.rl_logoff = Utils.castView(view, R.id.rl_logoff, "field 'rl_logoff'", RelativeLayout.class);
    rlLogoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.tvcache = null;
    target.linearMainTitleRight = null;
    target.rlPrivate = null;
    target.rlCache = null;
    target.rlAbout = null;
    target.btnLoginBottom = null;
    target.rl_logoff = null;

    // Each listener holds the activity through target. Removing the listeners here stops the views
    // from keeping the activity reachable.
    rlPrivateView.setOnClickListener(null);
    rlPrivateView = null;
    rlCacheView.setOnClickListener(null);
    rlCacheView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    btnLoginBottomView.setOnClickListener(null);
    btnLoginBottomView = null;
    rlLogoffView.setOnClickListener(null);
    rlLogoffView = null;
  }
}
