/*
 * Shows a paged, pull-to-refresh list of new books, and tapping an item opens its detail page by
 * id and type. Refresh asks for page 1 and load-more asks for page + 1. loadPage passes each
 * successful response to AreaMoreActivity.showPage, and its return value becomes the current page.
 * page is assigned only after a code-1 response, so a failed load-more asks for the same page
 * number the next time.
 */
package xs.weishuitang.book.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.liaoinstan.springview.widget.SpringView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.AreaMoreActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.adapter.NewBookSelectionAdapter;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.entitty.ComicRecommedNovelData;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.header.MySpringFootHeader;
import xs.weishuitang.book.utils.header.MySpringHeader;

/**
 * 新书热榜：按热度排列的新书，前三名带奖牌
 */
public class NewBookMoretionActivity extends BaseActivity {
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.recycler_new_book_selection)
    MyRecyclerView recyclerNewBookSelection;
    @BindView(R.id.spring_book_select)
    SpringView springBookSelect;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.text_look_type)
    TextView textLookType;

    private NewBookSelectionAdapter selectionAdapter;
    /**
     * Last page loaded successfully; starts at 1 to match the first request in initData.
     */
    private int page = 1;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_new_book_moretion;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("新书热榜");
        selectionAdapter = new NewBookSelectionAdapter(this);
        // The id and type are read from the adapter's list at click time, so they match whatever
        // data showPage last set.
        selectionAdapter.setOnItemClickListener((position, view) -> FictionAndComicDetailsActivity.skipToThe(this,
                selectionAdapter.getDataList().get(position).getId(), selectionAdapter.getDataList().get(position).getType()));
        recyclerNewBookSelection.setLayoutManager(new LinearLayoutManager(this));
        recyclerNewBookSelection.setAdapter(selectionAdapter);
        springBookSelect.setHeader(new MySpringHeader());
        springBookSelect.setFooter(new MySpringFootHeader());
        springBookSelect.setListener(new SpringView.OnFreshListener() {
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

    /**
     * next is the page being requested, and the callback captures it; page stays at the last
     * loaded page until the response succeeds. Example: with page at 2, load-more requests 3. On
     * code 1, page takes showPage's result; on any other code, it stays 2.
     */
    private void loadPage(int next) {
        // net_map is inherited, so it is cleared to leave page as the only parameter.
        net_map.clear();
        net_map.put("page", next + "");
        RxRequestManager.getInstance().getNewRecomendBooks(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                ComicRecommedNovelData novelData = JSON.parseObject(body, ComicRecommedNovelData.class);
                // A code other than 1 leaves both the list and page unchanged.
                if (novelData.getCode() != 1) {
                    return;
                }
                page = AreaMoreActivity.showPage(selectionAdapter, novelData.getData(), next, page);
            }

            @Override
            public void onFinallyMethod() {
                springBookSelect.onFinishFreshAndLoad();
            }
        });
    }

    public void onViewClicked() {
        finish();
    }
}
