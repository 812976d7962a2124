package xs.weishuitang.book.activity;

import com.alibaba.fastjson.JSON;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;

import xs.weishuitang.book.entitty.ExchangeData;
import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;

class ExchangeCenterAcvitity$2 extends BaserxManager.AbstractNetCallBack {
      final ExchangeCenterAcvitity activity;


  ExchangeCenterAcvitity$2(ExchangeCenterAcvitity exchangeCenterAcvitity,RxRequestManager rxRequestManager) {
    rxRequestManager.super();
    this.activity = exchangeCenterAcvitity;
  }


  @Override
  public void onSuccessResponse(String response) {
    DebugModel.eLog(activity.TAG,"兑换会员:"+ response);
    ExchangeData exchangeData = JSON.parseObject(response,ExchangeData.class);
    if (exchangeData.getCode() == 1){
      ToastUtils.getInstance().showToast("兑换成功！");
      activity.getInfo();
    }else {
      ToastUtils.getInstance().showToast(exchangeData.getMsg());
    }
  }
}
