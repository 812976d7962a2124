/*
 * Shows the exchange center's reward list in a RecyclerView: position 0 is a title row, and each
 * later position shows dataList entry position - 1. The size of dataList picks one mode for every
 * row. Exactly two entries give exchange rows with a plain button, and any other count gives task
 * rows that show a progress string and set the button's state from it. Button taps go to the
 * GoFinishTask callback set through setGoFinishTask. A task that reads as completed reports an
 * analytics event once, guarded by an ACache entry.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.ExchangeData;
import xs.weishuitang.book.utils.ACache;
import xs.weishuitang.book.utils.UmengEventUtil;

/**
 * @Description: 兑换中心奖励列表
 */
public class ExchangeCenterListAdapter extends BaseItemClickAdapter<ExchangeData.DataBean.ActivityListBean> {

    /**
     * getItemViewType returns HEADER only for position 0; every other position is BODY.
     */
    public static final int HEADER = 0;
    public static final int BODY = 1;

    /**
     * Callback for the row button. It receives the clicked view and the adapter position, which is
     * one more than the dataList index because of the header row.
     */
    public interface GoFinishTask {
        void onClick(View view, int position);
    }

    /**
     * Stays null until setGoFinishTask is called; while it is null, button taps do nothing.
     */
    private GoFinishTask goFinishTask;

    public void setGoFinishTask(GoFinishTask goFinishTask) {
        this.goFinishTask = goFinishTask;
    }

    public ExchangeCenterListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than BODY gets the title layout, so HEADER and any unknown type
        // share it.
        if (viewType == BODY) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_exchange_center_list, parent, false);
            return new ExchangeCenterListHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_exchange_center_title, parent, false);
            return new ExchangeCenterListTitleHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.getItemViewType(position) == HEADER) {
            ExchangeCenterListTitleHolder myHolder = (ExchangeCenterListTitleHolder) holder;
            // Uses the same mode test as the body rows. With 2 entries the title reads "兑换奖励";
            // otherwise it reads "进阶任务", including for an empty list, where this header is the
            // only row.
            if (this.dataList.size() == 2) {//兑换
                myHolder.exchange_list_title_tv.setText("兑换奖励");
            } else {//进阶
                myHolder.exchange_list_title_tv.setText("进阶任务");
            }
        } else {
            ExchangeCenterListHolder myHolder = (ExchangeCenterListHolder) holder;
            // Body rows are offset by the header, so adapter position 3 reads dataList index 2.
            myHolder.exchange_list_sdv.setImageURI(dataList.get(position - 1).getImgurl());
            myHolder.exchange_name_tv.setText(dataList.get(position - 1).getTitle());
            myHolder.exchange_desc_tv.setText(dataList.get(position - 1).getTxt());
            // A new listener is set on every bind, so a recycled button reports the position of
            // its current row. That position is the adapter position, not the list index.
            myHolder.exchange_btn_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goFinishTask != null)
                        goFinishTask.onClick(v, position);
                }
            });
            if (this.dataList.size() == 2) {//兑换
                myHolder.process_tv.setVisibility(View.GONE);
                myHolder.exchange_btn_tv.setText("兑换");
            } else {//进阶
                myHolder.process_tv.setVisibility(View.VISIBLE);
                myHolder.process_tv.setText(dataList.get(position - 1).getProgress());
                // Progress is read as "done/total". "3/5" splits to ["3","5"] and leaves an
                // enabled "去完成" button, while "5/5" has equal parts and gives a disabled "已完成"
                // button.
                String[] data = dataList.get(position - 1).getProgress().split("/");
                // Text without a slash, or with nothing after it ("5/" splits to a single part),
                // counts as unfinished.
                if (data.length < 2) {
                    // Enabled is set explicitly because a recycled holder may still be disabled
                    // from a completed row.
                    myHolder.exchange_btn_tv.setEnabled(true);
                    myHolder.exchange_btn_tv.setText("去完成");
                } else if (data[0].equals(data[1])) {
                    myHolder.exchange_btn_tv.setText("已完成");
                    myHolder.exchange_btn_tv.setEnabled(false);

                    // The title text picks which event key is reported. Only the first matching
                    // keyword counts, and a completed title matching none of the three reports
                    // nothing.
                    if (dataList.get(position - 1).getTitle().contains("每日打赏")) {
                        onEvent("mrds");
                    } else if (dataList.get(position - 1).getTitle().contains("评论")) {
                        onEvent("fbyzpl");
                    } else if (dataList.get(position - 1).getTitle().contains("视频")) {
                        onEvent("gkspssb");
                    }
                } else {
                    myHolder.exchange_btn_tv.setEnabled(true);
                    myHolder.exchange_btn_tv.setText("去完成");
                }
            }

        }
    }

    /**
     * The event name doubles as the ACache key. The event is sent through UmengEventUtil only when
     * nothing is cached under that key, and the key is then stored with
     * UmengEventUtil.getSaveTime() as its save time. Rebinding the same completed row while that
     * entry is cached therefore sends nothing.
     */
    private void onEvent(String evnt) {
        Log.e("onEvent", "" + ACache.get(context).getAsString(evnt));
        if (ACache.get(context).getAsString(evnt) == null) {
            UmengEventUtil.onEvent(context, evnt);
            ACache.get(context).put(evnt, evnt, UmengEventUtil.getSaveTime());
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header at position 0.
        return dataList.size() + 1;
    }

    @Override
    public int getItemLayoutId() {
        return 0;
    }

    /**
     * Body row holder whose fields ButterKnife.bind fills in the constructor; onBindViewHolder
     * reads them directly after casting.
     */
    class ExchangeCenterListHolder extends BaseItemClickAdapter<ExchangeData.DataBean.ActivityListBean>.BaseItemHolder {

        ExchangeCenterListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.exchange_name_tv)
        TextView exchange_name_tv;
        @BindView(R.id.exchange_desc_tv)
        TextView exchange_desc_tv;
        @BindView(R.id.exchange_btn_tv)
        TextView exchange_btn_tv;
        @BindView(R.id.exchange_list_sdv)
        SimpleDraweeView exchange_list_sdv;
        @BindView(R.id.process_tv)
        TextView process_tv;
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return null;
    }

    /**
     * Header row holder with only the title view; it is created for every view type other than
     * BODY.
     */
    class ExchangeCenterListTitleHolder extends BaseItemClickAdapter<ExchangeData.DataBean.ActivityListBean>.BaseItemHolder {

        ExchangeCenterListTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.exchange_list_title_tv)
        TextView exchange_list_title_tv;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return HEADER;
        return BODY;
    }
}
