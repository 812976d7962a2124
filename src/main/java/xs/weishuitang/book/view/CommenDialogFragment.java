/*
 * Shows a hint dialog with an image, text, a positive button and a negative image button, and
 * hands clicks and resume events to an optional callback object. init binds the inflated layout
 * into a HintDialogContent holder that the setters write to, so setters called before init do
 * nothing. The callback must be registered with setAbOnclickLisetener before init to receive
 * setContentview, and its default click handlers dismiss this dialog.
 */
package xs.weishuitang.book.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannerio.sent.basic.CustomView.BaseDialogFragment;

import xs.weishuitang.book.R;

public class CommenDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private HintDialogContent m_contentview;//新建的子view，初始化用来显示数据和方法的设置
    private AhintcommenClickMethod mClickMethod;//点击事件监听器

    @Override
    public View createInflateContentView(LayoutInflater inflater) {

        // With a null root the layout root's own layout parameters are not applied; width and
        // gravity are set on the window in setLayoutMargin.
        return inflater.inflate(R.layout.dialog_hintcommon_layout, null);
    }

    @Override
    public void init(View contentView) {

        m_contentview = new HintDialogContent(contentView);

        // Both buttons share this fragment as listener, and onClick tells them apart by id.
        m_contentview.hintdialogPositive.setOnClickListener(this);
        m_contentview.hintdialogNagative.setOnClickListener(this);

        if (m_contentview != null) {//进行利用子Content的回调赋值
            if (mClickMethod != null) {
                mClickMethod.setContentview(m_contentview);//刚初始化加载
            }
        }

    }

    @Override
    public void setLayoutMargin() {
        // Needs the dialog to exist; a transparent window background lets the layout's own
        // background show instead of the default frame.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mClickMethod != null) {
            // Runs on every resume, not only the first, so the callback may see it more than once.
            mClickMethod.onResumeTodo(this);
        }
    }

    public void setContent(CharSequence hints) {
        if (m_contentview != null)
            m_contentview.contentTv.setText(hints);
    }
    /**
     * Unlike the other setters this has no null check, so it needs init to have run.
     */
    public void setContenttvGravity(int gravity) {
        m_contentview.contentTv.setGravity(gravity);
    }

    public void setImageResouce(int imageId) {
        if (m_contentview != null)
            m_contentview.contentImg.setImageResource(imageId);
    }

    public void setImageVisibility(int visibility) {
        if (m_contentview != null)
            m_contentview.contentImg.setVisibility(visibility);
    }

    public void setPositiveHint(CharSequence hints) {
        if (m_contentview != null)
            m_contentview.hintdialogPositive.setText(hints);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hintdialog_positive:
                if (mClickMethod != null)
                    mClickMethod.onClickPositive();
                break;
            case R.id.hintdialog_nagative:
                if (mClickMethod != null)
                    mClickMethod.onClickNegative();
                break;
            default:
                break;
        }
    }

    public void setAbOnclickLisetener(AhintcommenClickMethod mClickMethod) {
        this.mClickMethod = mClickMethod;
    }

    /**
     * Being a non-static inner class, an instance is made from a dialog, e.g. dialog.new
     * AhintcommenClickMethod() {}, and dismiss() closes that dialog; an override that skips super
     * leaves it open.
     */
    public abstract class AhintcommenClickMethod {

        public void onClickPositive() {
            dismiss();
        }

        public void onClickNegative() {
            dismiss();
        }

        public void onResumeTodo(CommenDialogFragment dialog){}

        public void setContentview(HintDialogContent contentView){}

    }

    static class HintDialogContent {
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.hintdialog_nagative)
        ImageButton hintdialogNagative;
        @BindView(R.id.content_img)
        ImageView contentImg;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.hintdialog_positive)
        Button hintdialogPositive;

        /**
         * The binding class assigns these package-private fields, so they must stay non-private
         * and non-final.
         */
        HintDialogContent(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
