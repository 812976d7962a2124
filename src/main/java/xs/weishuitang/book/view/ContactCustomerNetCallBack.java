/*
 * Parses the JSON reply of a contact-info request into AboutMsgData. When the code is 1 and the
 * message is "ok", a click on the given TextView opens the contact-customer dialog; otherwise the
 * message is shown as a toast. The dialog's content view is filled in two steps: the ID label at
 * once, and the QR code after a worker thread has downloaded it. At that point the UI thread shows
 * the image, saves it on long press and makes the copy control copy the user ID.
 */
package xs.weishuitang.book.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lannerio.sent.basic.utils.ToastUtils;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.entitty.AboutMsgData;
import xs.weishuitang.book.inteface.CallbackView;
import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.ClipboardUtil;
import xs.weishuitang.book.utils.ImageUtils;
import xs.weishuitang.book.utils.glide.ImageLoaderUtils;

class ContactCustomerNetCallBack extends BaserxManager.AbstractNetCallBack {
    final TextView triggerTextView;
    final Activity activity;

    ContactCustomerNetCallBack(RxRequestManager manager, TextView view, Activity activity) {
        // AbstractNetCallBack is an inner class of BaserxManager, so the manager passed in serves
        // as its enclosing instance.
        manager.super();
        this.triggerTextView = view;
        this.activity = activity;
    }

    @Override
    public void onSuccessResponse(String body) {
        Log.i("关于我们", body);
        AboutMsgData aboutMsgData = JSON.parseObject(body, AboutMsgData.class);
        if (aboutMsgData.getCode() == 1 && aboutMsgData.getMsg().equals("ok")) {
            AboutMsgData.DataBean dataBean = aboutMsgData.getData();
            // Each good reply replaces the click listener, while a rejected reply leaves whatever
            // listener the text view already had.
            triggerTextView.setOnClickListener(v -> GetDialog.getContactCustomerDialog(activity, new CallbackView() {
                @Override
                public void callBack(View view) {
                    new Thread(() -> {
                        // The blocking download stays on a worker thread. The QR code URL comes
                        // from the reply captured when the listener was attached, so later clicks
                        // reuse that same URL.
                        final Bitmap bitmap = ImageLoaderUtils.downloadAsBitmap(activity, dataBean.getQrcode());
                        activity.runOnUiThread(() -> {
                            ImageView imageView = view.findViewById(R.id.sdv_qr);
                            imageView.setImageBitmap(bitmap);
                            View tv_copy = view.findViewById(R.id.tv_copy);
                            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    // Saves the bitmap already shown, under the fixed name passed
                                    // here; the toast reports the boolean result.
                                    if (ImageUtils.saveImageToStorage("书屋分享码", bitmap)) {
                                        ToastUtils.getInstance().showToast("保存成功");
                                    } else {
                                        ToastUtils.getInstance().showToast("保存失败");
                                    }
                                    return true;
                                }
                            });
                            tv_copy.setOnClickListener(v1 -> {
                                // Copies the user ID rather than the QR code, matching the label
                                // set below.
                                ClipboardUtil.copy(BaseApplication.getSharedHelper().getUserId());
                            });
                        });

                    }).start();
                    TextView textView = view.findViewById(R.id.tv_id);
                    textView.setText("咨询请提供ID: " + BaseApplication.getSharedHelper().getUserId());
                }
            }));
        } else {
            ToastUtils.getInstance().showToast(aboutMsgData.getMsg());
        }
    }
}
