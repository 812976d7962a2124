/*
 * A screen with no UI of its own that receives WeChat SDK results. It gives its launching intent
 * to the shared WXAPI, with itself as the handler, and then finishes. Only pay responses are acted
 * on: success goes out on the default EventBus, and any other outcome becomes a toast.
 */
package xs.weishuitang.book.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.lannerio.sent.basic.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import xs.weishuitang.book.base.BaseApplication;

/**
 * 微信支付结果：微信 SDK 回调到这里。成功时把 PayResp 交给打开着的充值页，失败或取消时提示
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getWXapi().handleIntent(getIntent(), this);
        // finish() follows handleIntent in the same onCreate, so the activity closes as soon as
        // the intent is handled.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other command type are ignored.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The response object itself is the event, so subscribers must accept its runtime type
            // or a supertype such as BaseResp.
            EventBus.getDefault().post(resp);
        } else {
            // A user cancel gets its own message. Every other error code shares one generic
            // failure toast.
            ToastUtils.getInstance().showToast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
        }
    }
}
