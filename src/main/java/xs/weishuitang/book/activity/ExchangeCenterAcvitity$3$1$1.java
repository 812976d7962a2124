package xs.weishuitang.book.activity;

import com.lannerio.sent.basic.utils.DebugModel;

import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;

class ExchangeCenterAcvitity$3$1$1 extends BaserxManager.AbstractNetCallBack {
    final ExchangeCenterAcvitity$3$1 listener;


    ExchangeCenterAcvitity$3$1$1(ExchangeCenterAcvitity$3$1 listener,RxRequestManager rxRequestManager) {
        rxRequestManager.super();
        this.listener = listener;
    }

    @Override
    public void onSuccessResponse(String response) {
        DebugModel.eLog(listener.adListener.activity.TAG,"看视频广告领取成功:"+response);
    }
}
