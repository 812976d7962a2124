/*
 * Binds RegisterActivity's phone, pwd, new-pwd, code and invite-code inputs, the code label and
 * the two password eye icons. Four views are routed to onViewClicked(View): the finish area, the
 * get-code row, the next button and the first eye icon. unbind clears all eleven fields, then
 * detaches the four listeners through the views kept here.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * One field per clickable view, so listeners can be removed after the activity's fields are
   * nulled.
   */
  private View relativeRightFinishClickView;

  private View linearGetCodeClickView;

  private View linearResigsterNextClickView;

  private View mLookPwdFirstClickView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_right_finish, "field 'relativeRightFinish' and method 'onViewClicked'");
    // relative_right_finish must be a RelativeLayout; castView throws otherwise.
    target.relativeRightFinish = Utils.castView(view, R.id.relative_right_finish, "field 'relativeRightFinish'", RelativeLayout.class);
    relativeRightFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The five input fields are bound as EditText with no listener attached here.
    target.editInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editInputPhone'", EditText.class);
    target.editInputPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_pwd, "field 'editInputPwd'", EditText.class);
    target.editInputNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_new_pwd, "field 'editInputNewPwd'", EditText.class);
    target.editInputCode = Utils.findRequiredViewAsType(source, R.id.edit_input_code, "field 'editInputCode'", EditText.class);
    // The field name keeps underscores and is assigned by name here, so renaming it in the
    // activity means renaming it here too.
    target.edit_input_invite_code = Utils.findRequiredViewAsType(source, R.id.edit_input_invite_code, "field 'edit_input_invite_code'", EditText.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'textCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_get_code, "field 'linearGetCode' and method 'onViewClicked'");
    target.linearGetCode = Utils.castView(view, R.id.linear_get_code, "field 'linearGetCode'", LinearLayout.class);
    linearGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_resigster_next, "field 'linearResigsterNext' and method 'onViewClicked'");
    // Same id and TextView type as the next button in PersonalInformationActivity's binding, so
    // both layouts must declare it that way.
    target.linearResigsterNext = Utils.castView(view, R.id.linear_resigster_next, "field 'linearResigsterNext'", TextView.class);
    linearResigsterNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the first eye icon is clickable; the second, bound below, receives no listener from
    // this binding.
    view = Utils.findRequiredView(source, R.id.look_pwd_first, "field 'mLookPwdFirst' and method 'onViewClicked'");
    target.mLookPwdFirst = Utils.castView(view, R.id.look_pwd_first, "field 'mLookPwdFirst'", ImageView.class);
    mLookPwdFirstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound last, so a missing look_pwd_second id fails after every other field is already set.
    target.mLookPwdSecond = Utils.findRequiredViewAsType(source, R.id.look_pwd_second, "field 'mLookPwdSecond'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeRightFinish = null;
    target.editInputPhone = null;
    target.editInputPwd = null;
    target.editInputNewPwd = null;
    target.editInputCode = null;
    target.edit_input_invite_code = null;
    target.textCode = null;
    target.linearGetCode = null;
    target.linearResigsterNext = null;
    target.mLookPwdFirst = null;
    target.mLookPwdSecond = null;

    // Each saved view is non-null here because a repeated unbind throws at the null check first.
    relativeRightFinishClickView.setOnClickListener(null);
    relativeRightFinishClickView = null;
    linearGetCodeClickView.setOnClickListener(null);
    linearGetCodeClickView = null;
    linearResigsterNextClickView.setOnClickListener(null);
    linearResigsterNextClickView = null;
    mLookPwdFirstClickView.setOnClickListener(null);
    mLookPwdFirstClickView = null;
  }
}
