/*
 * Base adapter for ListView-style widgets that keeps a typed list, the Context and a
 * LayoutInflater for subclasses, which still implement getView. The row count, the item lookup and
 * the id all come from the list and the position.
 */
package xs.weishuitang.book.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemNormalAdapter<T> extends BaseAdapter {

    public BaseItemNormalAdapter(Context context){
        this.listdata = new ArrayList<>();
        this.context = context;
        minflater = LayoutInflater.from(context);

    }

    protected List<T> listdata;

    protected Context context;

    protected LayoutInflater minflater;

    /**
     * The list is used as given. A null list yields zero rows, but addData needs a list that can
     * be modified.
     */
    public BaseItemNormalAdapter(Context context, List<T> listdata){
        this.listdata = listdata;
        this.context = context;
        minflater = LayoutInflater.from(context);

    }

    /**
     * 添加数据
     * @param data
     */
    public void addData(List<T> data){
        listdata.addAll(data);
        notifyDataSetChanged();
    }
    public List<T> getListdata(){
        return listdata;
    }
    @Override
    public int getCount() {
        return (listdata != null) ? listdata.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position past the end returns null instead of throwing. For example, with 3 items,
        // position 3 gives null.
        return (listdata != null && listdata.size() > position) ? listdata.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is simply its position, so the ids shift when items are inserted or
        // removed.
        return position;
    }


}
