/*
 * Answers a page call from the lottery web view once the server time arrives. The page's
 * JSONObject is filled in place with the user token, the server's mtime and a fixed sign, then
 * encrypted with the activity key and passed to a named JavaScript function.
 */
package xs.weishuitang.book.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannerio.sent.basic.utils.DebugModel;

import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.AESUtils;

class JsInterfaceCallback extends BaserxManager.AbstractNetCallBack {
    final String callback;
    final JSONObject data;
    final LotteryActivity.JSInterface jsInterface;

    JsInterfaceCallback(LotteryActivity.JSInterface jsInterface, RxRequestManager manager, JSONObject data, String callback) {
        // The parent is an inner class of BaserxManager, so the manager is given as its enclosing
        // instance.
        manager.super();
        this.jsInterface = jsInterface;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void onSuccessResponse(String response) {
        DebugModel.eLog(jsInterface.activity.TAG, "服务器时间" + response);
        JSONObject object = JSON.parseObject(response);
        Long mtime = object.getJSONObject("data").getLong("mtime");
        data.put("usertoken", BaseApplication.getSharedHelper().getUsertoken());
        data.put("timestamp", mtime);
        data.put("sign", "android_sign");
        String encode = AESUtils.encrypt(data.toString(), jsInterface.activity.key);
        DebugModel.eLog(jsInterface.activity.TAG, "encode -->" + encode);
        DebugModel.eLog(jsInterface.activity.TAG, "调用 :javascript:" + callback + "(" + encode + ")");
        // Quoting makes the ciphertext a JS string: callback f and ciphertext abc give
        // javascript:f('abc'). The log line above omits these quotes.
        jsInterface.activity.webView.evaluateJavascript("javascript:" + callback + "('" + encode + "')", value -> {
        });
    }
}
