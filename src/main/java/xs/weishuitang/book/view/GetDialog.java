/*
 * Static helpers for the support-contact dialog. One shows the styled dialog and passes its
 * content view to a caller callback. The other starts an about-us request whose callback gets the
 * manager, the TextView and the activity.
 */
package xs.weishuitang.book.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import xs.weishuitang.book.R;
import xs.weishuitang.book.inteface.CallbackView;
import xs.weishuitang.book.network.RxRequestManager;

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
        // android.R.id.content is the frame that holds the inflated dialog layout, so the callback
        // can find the layout's child views by id.
        View view = dialog.findViewById(android.R.id.content);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before the callback runs. It is also returned, so the caller can
        // dismiss it later.
        dialog.show();
        callbackView.callBack(view);
        return dialog;
    }

    /**
     * 请求客服信息，成功后点击 textView 弹出联系客服框
     */
    public static void setContactCustomer(Activity activity, TextView textView) {
        RxRequestManager manager = RxRequestManager.getInstance();
        // The request is sent with an empty parameter map.
        manager.getAboutUs(activity, new HashMap<>(), new ContactCustomerNetCallBack(manager, textView, activity));
    }
}
