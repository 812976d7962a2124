/*
 * Serves two book lists from one screen, switched by the "kind" extra that start() puts on the
 * intent. The value "limit" selects the free-book request and LimitAdapter rows; any other value,
 * including a missing extra, selects the publish-book request and the parent's adapter and
 * parsing. Each override calls isLimit() again, so the title, adapter, row parsing and request
 * always agree, while AreaMoreActivity supplies the paging and list handling around them.
 */
package xs.weishuitang.book.activity.min;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xs.weishuitang.book.adapter.LimitAdapter;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 限时免费（LimitAdapter，显示免费截止时间）和免费书库（GeneralAdapter）
 */
public class LimitFreeActivity extends AreaMoreActivity {
    public static final String KIND_LIMIT = "limit";
    public static final String KIND_FREE = "free";

    /**
     * Pass KIND_LIMIT or KIND_FREE; any other string, or null, also opens the free library because
     * only an exact "limit" match selects the other mode.
     */
    public static void start(Context context, String kind) {
        Intent intent = new Intent(context, LimitFreeActivity.class);
        intent.putExtra("kind", kind);
        context.startActivity(intent);
    }

    private boolean isLimit() {
        // The constant is the receiver of equals, so a missing extra (null) gives false instead of
        // throwing.
        return KIND_LIMIT.equals(getIntent().getStringExtra("kind"));
    }

    @Override
    protected String getListTitle() {
        return isLimit() ? "限时免费" : "免费书库";
    }

    @Override
    protected BaseItemClickAdapter createAdapter() {
        return isLimit() ? new LimitAdapter(this) : super.createAdapter();
    }

    @Override
    protected List parse(JSONArray data) {
        if (!isLimit()) {
            return super.parse(data);
        }
        // Each row is built with its fields in the constructor's order: id, cover, name, summary,
        // time, type; a key absent from the row comes through getString as null.
        List<LimitAdapter.GeneralBean> books = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JSONObject book = data.getJSONObject(i);
            books.add(new LimitAdapter.GeneralBean(book.getString("id"), book.getString("cover"), book.getString("name"),
                    book.getString("summary"), book.getString("time"), book.getString("type")));
        }
        return books;
    }

    @Override
    protected void request(Map<String, String> map, BaserxManager.INetCallBack callBack) {
        // Both branches pass on the same paging map and callback, so only the request path differs
        // between the two modes.
        if (isLimit()) {
            RxRequestManager.getInstance().getFreeBookList(this, map, callBack);
        } else {
            RxRequestManager.getInstance().getPublishBook(this, map, callBack);
        }
    }
}
