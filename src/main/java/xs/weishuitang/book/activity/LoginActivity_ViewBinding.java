/*
 * Binds LoginActivity's login form views through ButterKnife's Unbinder contract. The constructor
 * finds the phone and password inputs, the look_eye image and six clickable views (close area,
 * clear phone, look password, login button, forgot password and fast register). It stores them in
 * the activity's fields and routes each click through a debounced listener to the activity's
 * single onViewClicked method. unbind clears those fields and listeners and can run only once.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Private copies of the six clickable views, kept so unbind can remove their listeners.
   */
  private View relativeRightFinishView;

  private View linearClearPhoneView;

  private View linearLookPwdView;

  private View btnLoginBottomView;

  private View textForgetPasswordView;

  private View textRegisterFastView;

  /**
   * Relies on the window's decor view, so it must be called after setContentView.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with this description, and a wrong type in
    // castView also throws, so layout mistakes surface when binding.
    view = Utils.findRequiredView(source, R.id.relative_right_finish, "field 'relativeRightFinish' and method 'onViewClicked'");
    target.relativeRightFinish = Utils.castView(view, R.id.relative_right_finish, "field 'relativeRightFinish'", RelativeLayout.class);
    relativeRightFinishView = view;
    // Debounced so a quick second tap, for example on the login button, is dropped instead of
    // calling onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields get no listener here; only the references are stored.
    target.editInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_clear_phone, "field 'linearClearPhone' and method 'onViewClicked'");
    target.linearClearPhone = Utils.castView(view, R.id.linear_clear_phone, "field 'linearClearPhone'", LinearLayout.class);
    linearClearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editInputPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_pwd, "field 'editInputPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_look_pwd, "field 'linearLookPwd' and method 'onViewClicked'");
    target.linearLookPwd = Utils.castView(view, R.id.linear_look_pwd, "field 'linearLookPwd'", LinearLayout.class);
    linearLookPwdView = view;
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
    view = Utils.findRequiredView(source, R.id.text_forget_password, "field 'textForgetPassword' and method 'onViewClicked'");
    target.textForgetPassword = Utils.castView(view, R.id.text_forget_password, "field 'textForgetPassword'", TextView.class);
    textForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_register_fast, "field 'textRegisterFast' and method 'onViewClicked'");
    target.textRegisterFast = Utils.castView(view, R.id.text_register_fast, "field 'textRegisterFast'", TextView.class);
    textRegisterFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by type only, with no listener; unbind clears it along with the other fields.
    target.look_eye = Utils.findRequiredViewAsType(source, R.id.look_eye, "field 'look_eye'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException because the first call nulled target.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeRightFinish = null;
    target.editInputPhone = null;
    target.linearClearPhone = null;
    target.editInputPwd = null;
    target.linearLookPwd = null;
    target.btnLoginBottom = null;
    target.textForgetPassword = null;
    target.textRegisterFast = null;
    target.look_eye = null;

    // Detaching matters because each listener captures the activity; clearing them lets the views
    // stop holding it.
    relativeRightFinishView.setOnClickListener(null);
    relativeRightFinishView = null;
    linearClearPhoneView.setOnClickListener(null);
    linearClearPhoneView = null;
    linearLookPwdView.setOnClickListener(null);
    linearLookPwdView = null;
    btnLoginBottomView.setOnClickListener(null);
    btnLoginBottomView = null;
    textForgetPasswordView.setOnClickListener(null);
    textForgetPasswordView = null;
    textRegisterFastView.setOnClickListener(null);
    textRegisterFastView = null;
  }
}
