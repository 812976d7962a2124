/*
 * Binds the agreement activity's single text view to its field and nulls it on unbind. The layout
 * must contain that view with the expected id and type.
 */
package xs.weishuitang.book.activity.min;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // The decor view root covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    target.mUserAgreementTextView = Utils.findRequiredViewAsType(source, R.id.user_agreement_text_view, "field 'mUserAgreementTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.mUserAgreementTextView = null;
  }
}
