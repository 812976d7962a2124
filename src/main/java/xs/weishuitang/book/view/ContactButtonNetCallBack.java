/*
 * Handles the reply to a contact-info request. The JSON body is parsed into AboutMsgData, and only
 * a reply with code 1 and message "ok" turns the given view into a button that opens the
 * contact-customer dialog; any other reply shows its message as a toast. When the dialog hands
 * back its content view, a worker thread downloads the QR code image. It then posts to the UI
 * thread to show the image, save it on long press and make the copy control copy the user ID. The
 * ID label is filled at once.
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
import xs.weishuitang.book.utils.UmengEventUtil;
import xs.weishuitang.book.utils.glide.ImageLoaderUtils;

class ContactButtonNetCallBack extends BaserxManager.AbstractNetCallBack {
    final View view;
    final Activity activity;

    ContactButtonNetCallBack(RxRequestManager manager, View view, Activity activity) {
        // AbstractNetCallBack is an inner class of BaserxManager, so the manager passed in serves
        // as its enclosing instance.
        manager.super();
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onSuccessResponse(String body) {
        Log.i("关于我们", body);
        AboutMsgData aboutMsgData = JSON.parseObject(body, AboutMsgData.class);
        // A reply with code 1 but any message other than "ok" still takes the toast branch.
        if (aboutMsgData.getCode() == 1 && aboutMsgData.getMsg().equals("ok")) {
            AboutMsgData.DataBean dataBean = aboutMsgData.getData();
            // The listener is attached only after a good response.
            view.setOnClickListener(v -> GetDialog.getContactCustomerDialog(activity, new CallbackView() {
                @Override
                public void callBack(View view) {
                    // downloadAsBitmap returns the bitmap directly, so it runs off the UI thread;
                    // the view work is then posted back with runOnUiThread.
                    new Thread(() -> {
                        final Bitmap bitmap = ImageLoaderUtils.downloadAsBitmap(activity, dataBean.getQrcode());
                        activity.runOnUiThread(() -> {
                            ImageView imageView = view.findViewById(R.id.sdv_qr);
                            imageView.setImageBitmap(bitmap);
                            View tv_copy = view.findViewById(R.id.tv_copy);
                            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    if (ImageUtils.saveImageToStorage("书屋分享码", bitmap)) {
                                        ToastUtils.getInstance().showToast("保存成功");
                                    } else {
                                        ToastUtils.getInstance().showToast("保存失败");
                                    }
                                    // Returning true consumes the long press, so no click fires
                                    // after it.
                                    return true;
                                }
                            });
                            tv_copy.setOnClickListener(v1 -> {
                                ClipboardUtil.copy(BaseApplication.getSharedHelper().getUserId());
                            });
                        });

                    }).start();
                    // This is filled without waiting for the download, so the ID shows while the
                    // QR code is still loading.
                    TextView textView = view.findViewById(R.id.tv_id);
                    textView.setText("咨询请提供ID: " + BaseApplication.getSharedHelper().getUserId());
                }
            }));
            // Logged once per good reply, not once per click.
            UmengEventUtil.onEvent(activity, "sbtx");
        } else {
            ToastUtils.getInstance().showToast(aboutMsgData.getMsg());
        }
    }
}
