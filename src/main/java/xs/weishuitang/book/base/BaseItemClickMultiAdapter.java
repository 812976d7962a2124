/*
 * Base RecyclerView adapter that holds a list of items, inflates a layout chosen by the subclass
 * for each view type, and hands the view to a holder the subclass builds. Each holder binds its
 * views with ButterKnife and forwards clicks on its item view to an optional listener, passing the
 * holder's adapter position. The list mutators change the list and then call notifyDataSetChanged,
 * so every visible row is rebound. Subclasses still have to implement onBindViewHolder, which
 * RecyclerView.Adapter declares and this class leaves abstract.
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

public abstract class BaseItemClickMultiAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts with an empty ArrayList so that add, addData, remove and ClearData work straight
     * away.
     */
    public BaseItemClickMultiAdapter(Context context){
        dataList = new ArrayList<>();
        this.context = context;
       inflater = LayoutInflater.from(context);
    }


    abstract public int getItemLayoutId(int viewType);

    public List<T> dataList;

    protected Context context;

    private LayoutInflater inflater;

    abstract public BaseItemHolder getViewHolder(View v,int viewType);

    protected OnItemClickListener listener;

    public interface OnItemClickListener{

        void onItemClick(int postion,View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself. A null list shows zero rows, but the mutators need a
     * non-null list that can be modified.
     */
    public BaseItemClickMultiAdapter(Context context, List<T> data){
        this.dataList = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the layout root its layout params, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        return getViewHolder(inflater.inflate(getItemLayoutId(viewType),parent,false),viewType);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }
    /**
     * The class is inner rather than static so that each holder can read the enclosing adapter's
     * listener.
     */
    public abstract class  BaseItemHolder extends RecyclerView.ViewHolder{


        public BaseItemHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
            // The listener is read at click time, so a listener set after the holders were created
            // still receives clicks.
            itemView.setOnClickListener(v -> {

                // The position can be RecyclerView.NO_POSITION (-1) while an adapter update is
                // still pending layout.
                if(listener != null)
                    listener.onItemClick(getAdapterPosition(),view);

            });
        }
    }

    /**
     * 初始化数据
     * @param data
     */
    public void setData(List<T> data){
        // Replaces the reference rather than copying it, so later calls to add or remove change
        // the caller's list.
        this.dataList = data;
        notifyDataSetChanged();
    }



    /**
     * 添加数据
     * @param data
     */
    public void addData(List<T> data){
        dataList.addAll(data);
        notifyDataSetChanged();
    }
    public  void add(T data){
        dataList.add(data);
        notifyDataSetChanged();
    }
    public void  remove(T data){
        dataList.remove(data);
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     * @param data
     */
    public void refreshData(List<T> data){
        this.dataList = data;
        notifyDataSetChanged();
    }
    public List<T> getDataList(){
        return dataList;
    }

    /**
     * Empties the current list object in place, which may be the list passed to setData or
     * refreshData.
     */
    public void ClearData(){
        dataList.clear();
        notifyDataSetChanged();
    }
}
