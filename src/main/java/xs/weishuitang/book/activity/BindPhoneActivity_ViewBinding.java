/*
 * Connects BindPhoneActivity's layout to its view fields. The constructors look up eight views by
 * id and store them in the activity, and three of them get click handlers that all call the
 * activity's onViewClicked with the clicked view. unbind reverses all of this and may run only
 * once; afterwards the activity's fields are null and the three views hold no listeners.
 * Construction must happen after the activity's content view is set.
 */
package xs.weishuitang.book.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xs.weishuitang.book.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign that the bindings
     * were already cleared.
     */
    private BindPhoneActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those first and still needs these
     * three views to detach their listeners.
     */
    private View linearMainTitleLeftView;
    private View linearGetCodeView;
    private View btnLoginBottomView;

    public BindPhoneActivity_ViewBinding (BindPhoneActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be inflated;
        // otherwise each lookup throws IllegalStateException naming the missing field.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding (final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // LinearLayout; the quoted description appears in those messages.
        view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
        target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        linearMainTitleLeftView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click has
        // been re-enabled on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        target.editBindPhoneInput = Utils.findRequiredViewAsType(source, R.id.edit_bind_phone_input, "field 'editBindPhoneInput'", EditText.class);
        target.editBindCodeInput = Utils.findRequiredViewAsType(source, R.id.edit_bind_code_input, "field 'editBindCodeInput'", EditText.class);
        target.textGetCode = Utils.findRequiredViewAsType(source, R.id.text_get_code, "field 'textGetCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_get_code, "field 'linearGetCode' and method 'onViewClicked'");
        target.linearGetCode = Utils.castView(view, R.id.linear_get_code, "field 'linearGetCode'", LinearLayout.class);
        linearGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // All three handlers call the same onViewClicked, so the view passed in is the only thing
        // that tells these taps apart.
        view = Utils.findRequiredView(source, R.id.btn_login_bottom, "field 'btnLoginBottom' and method 'onViewClicked'");
        target.btnLoginBottom = Utils.castView(view, R.id.btn_login_bottom, "field 'btnLoginBottom'", TextView.class);
        btnLoginBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind () {
        BindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.linearMainTitleRight = null;
        target.editBindPhoneInput = null;
        target.editBindCodeInput = null;
        target.textGetCode = null;
        target.linearGetCode = null;
        target.btnLoginBottom = null;

        linearMainTitleLeftView.setOnClickListener(null);
        linearMainTitleLeftView = null;
        linearGetCodeView.setOnClickListener(null);
        linearGetCodeView = null;
        btnLoginBottomView.setOnClickListener(null);
        btnLoginBottomView = null;
    }
}
