/*
 * Shows comments and lets a user praise one by tapping its row. convert fills each row from a
 * DataBean and attaches the click. praiseComment sends the comment id to Textbook/doCommentsZan.
 * On success it updates that same DataBean and redraws the list; if the user is not logged in, it
 * offers to open the login screen.
 */
package xs.weishuitang.book.adapter;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannerio.sent.basic.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.LoginActivity;
import xs.weishuitang.book.entitty.BaseResp;
import xs.weishuitang.book.entitty.NewCommentDatas;
import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.DialogUtils;

public class CommentAdapter extends BaseQuickAdapter<NewCommentDatas.DataBean, BaseViewHolder> {

    /**
     * This is the context for both the praise request and the login dialog, so it has to be set
     * before any row can be tapped.
     */
    private FragmentActivity activity;

    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public CommentAdapter(List<NewCommentDatas.DataBean> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCommentDatas.DataBean item) {
        ((SimpleDraweeView) helper.getView(R.id.sdv_head)).setImageURI(item.getHeadimgurl());
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_praise_num, item.getZan_num());
        helper.setText(R.id.tv_comment, item.getContent());
        ((SimpleDraweeView) helper.getView(R.id.sdv_praise)).setActualImageResource(item.getIs_zan() == 1 ? R.drawable.icon_praised : R.drawable.icon_praise);
        // The whole row is the tap target. The listener holds the row's own DataBean, so a praise
        // updates that object directly.
        helper.itemView.setOnClickListener(v -> {
            praiseComment(item);
        });
    }

    private void praiseComment(NewCommentDatas.DataBean item) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", item.getId());
        RxRequestManager.getInstance().getNetData(activity, "Textbook/doCommentsZan", params, new BaserxManager.INetCallBack() {
            @Override
            public void OnFiled(String errorMsg) {

            }

            @Override
            public void onSuccessResponse(String jsonString) {
                BaseResp data = JSON.parseObject(jsonString, BaseResp.class);
                // Code 1 means the praise was recorded: the bean is marked praised and its count
                // is raised by one, so "12" becomes "13". A count that is not a whole number is
                // left as it was. notifyDataSetChanged then rebinds every row so the icon and
                // count refresh.
                if (data.getCode() == 1) {
                    item.setIs_zan(1);
                    try {
                        item.setZan_num(Integer.parseInt(item.getZan_num()) + 1 + "");
                    } catch (NumberFormatException e) {
                    }
                    notifyDataSetChanged();
                    ToastUtils.getInstance().showToast("点赞成功");
                } else if (data.getCode() == 3) {
                    new AlertView("提示", "您尚未登录，是否前往登录？", "取消", new String[]{"确定"},
                            null, activity, AlertView.Style.Alert, (o, position) -> {
                        if (position == 0) {
                            DialogUtils.switchTo(activity, LoginActivity.class);
                        }
                    }).setCancelable(true).setOnDismissListener(o -> Log.e("cancle", "取消")).show();
                }
            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onFinallyMethod() {

            }

            @Override
            public void onProgress(int progress, String message) {

            }

            @Override
            public void onSubscribe(Disposable mDisposable) {

            }
        });
    }
}
