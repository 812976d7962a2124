/*
 * Shows every book of one home-page area as a paged list with pull-to-refresh and load-more.
 * initData sets the title, adapter and spring header and footer, then loads page 1. Refresh
 * reloads page 1, and load-more asks for page + 1. loadPage puts the page number in net_map.
 * request adds area_id and posts it, and the response's data array is parsed and handed to
 * showPage, which decides the new page value. The protected hooks getListTitle, createAdapter,
 * parse and request let a subclass reuse this paging for another list.
 */
package xs.weishuitang.book.activity.min;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;
import java.util.Map;

import xs.weishuitang.book.R;
import xs.weishuitang.book.adapter.GeneralAdapter;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.header.MySpringFootHeader;
import xs.weishuitang.book.utils.header.MySpringHeader;

/**
 * 专区更多：一个首页专区的全部书籍，分页加载
 */
public class AreaMoreActivity extends BaseActivity {
    @BindView(R.id.recycler_featured_more)
    MyRecyclerView recyclerFeaturedMore;
    @BindView(R.id.spring_featured_more)
    SpringView springFeaturedMore;
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.text_look_type)
    TextView textLookType;

    /**
     * Built by createAdapter so a subclass can supply a different row type.
     */
    protected BaseItemClickAdapter listAdapter;
    /**
     * The last page that returned rows; load-more asks for the page after it.
     */
    private int page = 1;

    /**
     * Both extras are read back later: "area" by getListTitle and "area_id" by request.
     */
    public static void start(Context context, String area_id, String area) {
        Intent intent = new Intent(context, AreaMoreActivity.class);
        intent.putExtra("area_id", area_id);
        intent.putExtra("area", area);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_area_more;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText(getListTitle());
        listAdapter = createAdapter();
        recyclerFeaturedMore.setLayoutManager(new LinearLayoutManager(this));
        recyclerFeaturedMore.setAdapter(listAdapter);
        springFeaturedMore.setHeader(new MySpringHeader());
        springFeaturedMore.setFooter(new MySpringFootHeader());
        springFeaturedMore.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }

            @Override
            public void onLoadmore() {
                loadPage(page + 1);
            }
        });
        loadPage(1);
    }

    protected String getListTitle() {
        return getIntent().getStringExtra("area");
    }

    protected BaseItemClickAdapter createAdapter() {
        return new GeneralAdapter(this);
    }

    /**
     * Returns a raw List because the row type depends on which adapter createAdapter built.
     */
    protected List parse(JSONArray data) {
        return data.toJavaList(GeneralAdapter.GeneralBean.class);
    }

    protected void request(Map<String, String> map, BaserxManager.INetCallBack callBack) {
        // Added to the map that already holds "page", so the request carries both the area and the
        // page number.
        map.put("area_id", getIntent().getStringExtra("area_id"));
        RxRequestManager.getInstance().postBookGetMore(this, map, callBack);
    }

    /**
     * Shows page next of a paged list: page 1 replaces the rows, later pages add to them. Returns the
     * page now shown (an empty page leaves it at page).
     */
    public static <T> int showPage(BaseItemClickAdapter<T> adapter, List<T> items, int next, int page) {
        // Page 1 replaces all rows, even with an empty result, so a refresh that returns nothing
        // clears the list.
        if (next == 1) {
            adapter.setData(items);
        } else {
            adapter.addData(items);
        }
        // Example: page is 3 and load-more asks for 4. Five rows come back, so 4 is returned. An
        // empty page returns 3, so the next load-more asks for 4 again.
        return items.isEmpty() ? page : next;
    }

    private void loadPage(int next) {
        net_map.clear();
        net_map.put("page", next + "");
        request(net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // Reassigning page here keeps the paging in step with what the adapter actually
                // holds.
                page = showPage(listAdapter, parse(JSON.parseObject(body).getJSONArray("data")), next, page);
            }

            @Override
            public void onFinallyMethod() {
                // Ends the header or footer animation so the spring view can be pulled again.
                springFeaturedMore.onFinishFreshAndLoad();
            }
        });
    }
}
