/*
 * Abstract RecyclerView adapter over a list of T. Subclasses supply the item layout and a
 * BaseItemHolder; this class inflates one view per holder and reports taps, with the holder's
 * adapter position, to an optional listener. Every list mutator ends in notifyDataSetChanged, so
 * each change redraws the whole list.
 */
package xs.weishuitang.book.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter基类
 */
public abstract class BaseItemClickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by reference in setData and refreshData, so later outside changes to the passed
     * list appear after the next notify.
     */
    public List<T> dataList;//数据集合
    private LayoutInflater inflater;
    protected OnItemClickListener listener;
    protected Context context;

    /**
     * 构造
     *
     * @param context  上下文
     * @param dataList 数据集合
     */
    public BaseItemClickAdapter(Context context, List<T> dataList) {
        // The list is used as given. A null list is tolerated by getItemCount, but add, addData,
        // remove and ClearData need a non-null one.
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so the list must be mutable, such as the ArrayList the one-argument
     * constructor creates.
     */
    public void addData(List<T> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public BaseItemClickAdapter(Context context) {
        dataList = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 子类实现并返回该item的布局id
     *
     * @return
     */
    public abstract int getItemLayoutId();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(getItemLayoutId(), parent, false);
        return getViewHolder(v);
    }

    public void add(T data) {
        dataList.add(data);
        notifyDataSetChanged();
    }

    public void remove(T data) {
        // Removes the first element equal to data. If none matches, nothing changes, but the list
        // still redraws.
        dataList.remove(data);
        notifyDataSetChanged();
    }

    public void refreshData(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
     /*********抽象接口*********/

    /**
     * 子类实现该方法，并产生一个ViewHolder对象返回
     *
     * @param v 布局view
     * @return
     */
    public abstract BaseItemHolder getViewHolder(View v);


    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return dataList != null ? dataList.size() : 0;
    }


    /**
     * Inner class, so its click handler reads the adapter's current listener at click time.
     * ButterKnife binds each holder's views once.
     */
    public abstract class BaseItemHolder extends RecyclerView.ViewHolder {

        public BaseItemHolder(final View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns -1 (NO_POSITION) while an update is pending, and
                    // that value is passed to the listener unchanged.
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition(), v);
                }
            });
        }
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Item点击监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(int posttion, View view);
    }

    public void ClearData() {
        dataList.clear();
        notifyDataSetChanged();
    }


}
