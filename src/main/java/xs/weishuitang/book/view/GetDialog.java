package xs.weishuitang.book.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import xs.weishuitang.book.R;
import xs.weishuitang.book.inteface.CallbackView;

/**
 * 弹框
 */
public class GetDialog {

    /**
     * 联系客服弹框（二维码、ID、复制按钮），显示后把根 view 交给 callbackView 填充
     */
    public static Dialog getContactCustomerDialog(Activity activity, CallbackView callbackView) {
        Dialog dialog = new Dialog(activity, R.style.ContactDialog);
        dialog.setContentView(R.layout.dialog_contact_customer);
        View view = dialog.findViewById(android.R.id.content);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        callbackView.callBack(view);
        return dialog;
    }
}
