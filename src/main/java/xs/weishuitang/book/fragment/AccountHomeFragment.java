/*
 * Shows the account page: a login-dependent header with avatar, nickname, ID, coin balance and VIP
 * state, plus rows that open other screens. Each time the page becomes visible, getUserInfo either
 * resets the header to logged-out placeholders or fetches the profile. On a fetch it saves the
 * user id and VIP flag to shared settings and fills the header. Clicks route through
 * onViewClicked, which lets settings through but otherwise requires login. The invitation rows
 * chain dialogs and requests: one shows the QR code and invite code, then fetches share text and
 * sends it to WeChat or the system share sheet, then reports the share; the other submits a
 * friend's invite code.
 */
package xs.weishuitang.book.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannerio.sent.basic.utils.DensityUtil;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.HashMap;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.BindPhoneActivity;
import xs.weishuitang.book.activity.BookHistoryActivity;
import xs.weishuitang.book.activity.FeedbackActivity;
import xs.weishuitang.book.activity.LoginActivity;
import xs.weishuitang.book.activity.MyMessagesActivity;
import xs.weishuitang.book.activity.PersonalInformationActivity;
import xs.weishuitang.book.activity.SettingActivity;
import xs.weishuitang.book.activity.min.ConsumeHistoryActivity;
import xs.weishuitang.book.activity.min.RechargeActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.ClipboardUtil;
import xs.weishuitang.book.utils.DialogUtils;
import xs.weishuitang.book.utils.glide.ImageLoaderManager;

/**
 * 我的：用户信息、会员、书币及各入口
 */
public class AccountHomeFragment extends BaseFragment {

    SimpleDraweeView simpleMuHomeHead;
    TextView textMyHomeHeadName;
    TextView textMyHomeHeadId;
    TextView textMyHomeMoneyNum;
    LinearLayout linearMyHomeBindPhone;
    LinearLayout linearMyHomeFeedback;
    TextView isVipTextView;
    LinearLayout mLinearMyHomeShareCode;
    LinearLayout mLinearMyHomeFillShareCode;
    TextView tvVipTime;
    LinearLayout linearVipTime;
    CardView cvMoney;
    LinearLayout linearMyAnnualFee;

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_home, container, false);
    }

    @Override
    public void initView() {
        // Tapping the avatar opens profile editing when logged in and the login screen otherwise.
        simpleMuHomeHead.setOnClickListener(v -> {
            if (isLogin()) {
                DialogUtils.switchTo(getActivity(), PersonalInformationActivity.class);
            } else {
                DialogUtils.switchTo(getActivity(), LoginActivity.class);
            }
        });
        // Goes through onViewClicked, so the messages row is subject to the login check there.
        m_rootview.findViewById(R.id.linear_my_home_messages).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initData() {
        // Starts from the logged-out header until getUserInfo fills in real data.
        showLoggedOut();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the request; onHiddenChanged fetches when it is shown again, so
        // the profile reloads both on resume and on becoming visible.
        if (!isHidden()) {
            getUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserInfo();
        }
    }

    private void showLoggedOut() {
        // The cast picks the String overload, since a bare null would be ambiguous between the Uri
        // and String versions; a null URI clears the avatar.
        simpleMuHomeHead.setImageURI((String) null);
        textMyHomeHeadName.setText("点击登录");
        textMyHomeHeadId.setText("登录后查看ID");
        textMyHomeMoneyNum.setText("0");
        isVipTextView.setText("开通会员");
        tvVipTime.setText("未开通");
    }

    private void getUserInfo() {
        // Logged-out users get placeholders without any request.
        if (!isLogin()) {
            showLoggedOut();
            return;
        }
        RxRequestManager.getInstance().postUserGetUserInfo(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // A null header view means the views are not bound, so the reply is dropped.
                if (textMyHomeHeadName == null) {
                    return;
                }
                JSONObject object = JSON.parseObject(body);
                // Code 3 is handled as not logged in: placeholders are restored and nologin is
                // called without a message.
                if (object.getIntValue("code") == 3) {
                    showLoggedOut();
                    nologin(null);
                    return;
                }
                JSONObject data = object.getJSONObject("data");
                // is_vip must be exactly 1; a missing key reads as 0, so the user is shown as
                // non-VIP.
                boolean vip = data.getIntValue("is_vip") == 1;
                // The id saved here is what the ID-copy click later reads back; VIP is stored as
                // the string "1" or "0".
                BaseApplication.getSharedHelper().saveUserId(data.getString("id"));
                BaseApplication.getSharedHelper().setValue(BaseApplication.IS_VIP, vip ? "1" : "0");
                // An empty avatar URL keeps whatever image is already shown rather than clearing
                // it.
                if (!TextUtils.isEmpty(data.getString("headimgurl"))) {
                    simpleMuHomeHead.setImageURI(data.getString("headimgurl"));
                }
                textMyHomeHeadName.setText(data.getString("nickname"));
                textMyHomeHeadId.setText("ID: " + data.getString("id"));
                textMyHomeMoneyNum.setText(data.getString("coin"));
                isVipTextView.setText(vip ? "VIP会员" : "开通会员");
                // Expiry text appears only for VIP users; others see the not-opened label even if
                // vip_time is present.
                tvVipTime.setText(vip ? data.getString("vip_time") : "未开通");
            }
        });
    }

    /**
     * Settings is the only row usable without login. A logged-out tap on the ID text goes straight
     * to login, while any other row shows nologin's prompt instead.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.linear_my_home_setting) {
            DialogUtils.switchTo(getActivity(), SettingActivity.class);
            return;
        }
        if (!isLogin()) {
            if (view.getId() == R.id.text_my_home_head_id) {
                DialogUtils.switchTo(getActivity(), LoginActivity.class);
            } else {
                nologin("您尚未登录，是否前往登录？");
            }
            return;
        }
        // Five views (VIP label, VIP time row, coin card, annual-fee row, recharge row) all open
        // the recharge screen.
        switch (view.getId()) {
            case R.id.text_my_home_head_id:
                // Copies the id stored by getUserInfo, not the on-screen text, which carries an
                // "ID: " prefix.
                ClipboardUtil.copy(BaseApplication.getSharedHelper().getUserId());
                break;
            case R.id.linear_my_home_bind_phone:
                DialogUtils.switchTo(getActivity(), BindPhoneActivity.class);
                break;
            case R.id.linear_my_home_feedback:
                DialogUtils.switchTo(getActivity(), FeedbackActivity.class);
                break;
            case R.id.is_vip_text_view:
            case R.id.line_my_home_vip_time:
            case R.id.cv_my_home_money:
            case R.id.linear_my_home_annual_fee:
            case R.id.linear_my_home_fill_money:
                DialogUtils.switchTo(getActivity(), RechargeActivity.class);
                break;
            case R.id.linear_my_home_share_code:
                getShareImg();
                break;
            case R.id.linear_my_home_fill_share_code:
                showFillShareCode();
                break;
            case R.id.linear_my_home_history:
                DialogUtils.switchTo(getActivity(), BookHistoryActivity.class);
                break;
            case R.id.linear_my_home_down:
                // Reuses the history screen in its download mode.
                BookHistoryActivity.start(getActivity(), BookHistoryActivity.TYPE_DOWN);
                break;
            case R.id.linear_my_home_consume:
                DialogUtils.switchTo(getActivity(), ConsumeHistoryActivity.class);
                break;
            case R.id.linear_my_home_messages:
                DialogUtils.switchTo(getActivity(), MyMessagesActivity.class);
                break;
        }
    }

    /**
     * 我的分享二维码和邀请码
     */
    private void getShareImg() {
        // Reads qrcode (an image URL) and invite_code from data; code 3 sends the user to the
        // login prompt and no dialog appears.
        RxRequestManager.getInstance().getShareImg(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                if (object.getIntValue("code") == 3) {
                    nologin(null);
                    return;
                }
                JSONObject data = object.getJSONObject("data");
                ImageView qrcode = new ImageView(getActivity());
                // 对话框里的空 ImageView 高为 0，Glide 要有尺寸才加载
                qrcode.setMinimumHeight(DensityUtil.dip2px(getActivity(), 200));
                ImageLoaderManager.loadImage(getActivity(), data.getString("qrcode"), qrcode);
                // Confirming starts a second request for the share text, so the image dialog and
                // the share text come from separate calls.
                new AlertDialog.Builder(getActivity())
                        .setTitle("我的邀请码：" + data.getString("invite_code"))
                        .setView(qrcode)
                        .setPositiveButton("分享给好友", (dialog, which) -> getShareInfo())
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    private void getShareInfo() {
        RxRequestManager.getInstance().getShareInfo(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // Passes title, content and url from the response's data object straight to share.
                JSONObject data = JSON.parseObject(body).getJSONObject("data");
                share(data.getString("title"), data.getString("content"), data.getString("url"));
            }
        });
    }

    /**
     * 分享到微信；微信不可用时交给系统分享
     */
    private void share(String title, String content, String url) {
        // Builds a WeChat webpage message aimed at a chat session (WXSceneSession).
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes the transaction string distinct per call, so a
        // reply can be matched to this request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Falls back to a plain-text chooser when the WeChat API object is null or sendReq returns
        // false; the text is content and url joined by a space.
        if (BaseApplication.getWXapi() == null || !BaseApplication.getWXapi().sendReq(req)) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, title);
            send.putExtra(Intent.EXTRA_TEXT, content + " " + url);
            startActivity(Intent.createChooser(send, "分享到"));
        }
        // The share is reported whichever path was taken and right after handing off, before the
        // user finishes sharing; it uses its own empty map, not net_map, and ignores the reply.
        RxRequestManager.getInstance().shareFriend(getActivity(), new HashMap<>(), RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
            }
        });
    }

    /**
     * 填写好友的邀请码
     */
    private void showFillShareCode() {
        EditText editText = new EditText(getActivity());
        editText.setHint("请输入好友的邀请码");
        new AlertDialog.Builder(getActivity())
                .setTitle("填写邀请码")
                .setView(editText)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Input is trimmed, and blank input only shows a toast; the dialog still
                    // closes, as AlertDialog buttons dismiss on click.
                    String code = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.getInstance().showToast("请输入邀请码");
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("invite_code", code);
                    // Sends only invite_code in a fresh map; any reply whose code is not 3 shows
                    // the success toast.
                    RxRequestManager.getInstance().postUserDoPerfectUser(getActivity(), map, RxRequestManager.getInstance().new AbstractNetCallBack() {
                        @Override
                        public void onSuccessResponse(String body) {
                            if (JSON.parseObject(body).getIntValue("code") == 3) {
                                nologin(null);
                                return;
                            }
                            ToastUtils.getInstance().showToast("填写成功");
                        }
                    });
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
