/*
 * Library screen that filters books by category, charge type, serial status and gender channel,
 * keeping each chosen filter in BaseApplication. initView builds three tag rows, the result list
 * and pull-to-refresh. A tap on any tag or gender button stores the new value, redraws the summary
 * through showFilters and reloads page 1 through loadBooks. initData fetches the category tags
 * from the server and also starts the first book page. Every book request sends all four stored
 * filters plus the page number, and the page field records the last page for load-more.
 */
package xs.weishuitang.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.SearchActivity;
import xs.weishuitang.book.activity.min.AreaMoreActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.adapter.TypeHomeAllAdapter;
import xs.weishuitang.book.adapter.TypeHomeContentAdapter;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.entitty.BookGetCategoryListData;
import xs.weishuitang.book.entitty.TypeTextBean;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.DialogUtils;
import xs.weishuitang.book.utils.MyScrollView;
import xs.weishuitang.book.utils.header.MySpringFootHeader;
import xs.weishuitang.book.utils.header.MySpringHeader;

/**
 * 书库：按分类、收费、状态和男女频筛选书籍（筛选值存于 BaseApplication）
 */
public class MainLibraryFragment extends BaseFragment {
    @BindView(R.id.recycler_four_home_type_all)
    MyRecyclerView recyclerFourHomeTypeAll;
    @BindView(R.id.recycler_four_home_type_style)
    MyRecyclerView recyclerFourHomeTypeStyle;
    @BindView(R.id.recycler_four_home_type_status)
    MyRecyclerView recyclerFourHomeTypeStatus;
    @BindView(R.id.view_top_next)
    View viewTopNext;
    @BindView(R.id.recycler_four_home_type_content)
    MyRecyclerView recyclerFourHomeTypeContent;
    @BindView(R.id.linear_no_have_comments_msg)
    LinearLayout linearNoHaveCommentsMsg;
    @BindView(R.id.scrollvire_main_type)
    MyScrollView scrollvireMainType;
    @BindView(R.id.spring_four_home_type_content)
    SpringView springFourHomeTypeContent;
    @BindView(R.id.linear_main_home_search)
    View linear_main_home_search;
    @BindView(R.id.btn_main_home_recommend)
    Button btnMainHomeRecommend;
    @BindView(R.id.btn_main_home_type)
    Button btnMainHomeType;
    @BindView(R.id.all_type_choose)
    View allTypeChoose;
    @BindView(R.id.edit_fiction_search)
    TextView mEditFictionSearch;
    @BindView(R.id.tab_container)
    LinearLayout mTabContainer;
    @BindView(R.id.text_type_tags)
    TextView mTextTypeTags;

    /**
     * The shared click handler in filterRow tells the three rows apart by comparing references to
     * these fields, so each must hold the adapter that filterRow returned.
     */
    private TypeHomeAllAdapter categoryAdapter;
    private TypeHomeAllAdapter freeAdapter;
    private TypeHomeAllAdapter overAdapter;
    private TypeHomeContentAdapter contentAdapter;
    /**
     * Last page shown in contentAdapter; load-more requests page + 1.
     */
    private int page = 1;

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_library, container, false);
    }

    @Override
    public void initView() {
        BaseApplication app = BaseApplication.getInstance();
        // The category row starts empty and is filled by initData; the charge and status rows use
        // item layout id 1 instead of 0 and three columns instead of four.
        categoryAdapter = filterRow(recyclerFourHomeTypeAll, 0, 4);
        freeAdapter = filterRow(recyclerFourHomeTypeStyle, 1, 3);
        // Tags are built with the stored value preselected, e.g. a stored free_type of "2" marks
        // 付费 and leaves 全部 and 免费 unmarked.
        freeAdapter.setData(tags(app.getFree_type(), "0", "全部", "1", "免费", "2", "付费"));
        overAdapter = filterRow(recyclerFourHomeTypeStatus, 1, 3);
        overAdapter.setData(tags(app.getOver_type(), "0", "全部", "1", "连载", "2", "完结"));

        contentAdapter = new TypeHomeContentAdapter(getActivity());
        contentAdapter.setOnItemClickListener((position, view) -> FictionAndComicDetailsActivity.skipToThe(getActivity(),
                contentAdapter.getDataList().get(position).getId(), contentAdapter.getDataList().get(position).getType()));
        recyclerFourHomeTypeContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerFourHomeTypeContent.setAdapter(contentAdapter);

        btnMainHomeRecommend.setOnClickListener(v -> chooseGender("1"));
        btnMainHomeType.setOnClickListener(v -> chooseGender("2"));
        mEditFictionSearch.setOnClickListener(v -> DialogUtils.switchTo(getActivity(), SearchActivity.class));
        linear_main_home_search.setOnClickListener(v -> DialogUtils.switchTo(getActivity(), SearchActivity.class));

        springFourHomeTypeContent.setHeader(new MySpringHeader());
        springFourHomeTypeContent.setFooter(new MySpringFootHeader());
        // Pull-down reloads from page 1 and pull-up asks for the page after the last loaded one;
        // both stop the spinner in loadBooks' finally callback.
        springFourHomeTypeContent.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadBooks(1);
            }

            @Override
            public void onLoadmore() {
                loadBooks(page + 1);
            }
        });
        // Runs before the category tags arrive, so at first the summary lists only the charge and
        // status choices.
        showFilters();
    }

    private TypeHomeAllAdapter filterRow(MyRecyclerView recyclerView, int layout_id, int spanCount) {
        TypeHomeAllAdapter adapter = new TypeHomeAllAdapter(getActivity(), layout_id);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        recyclerView.setAdapter(adapter);
        // A tap makes that tag the only selected one in its row, stores its id through the
        // matching BaseApplication setter and restarts the list at page 1.
        adapter.setOnItemClickListener((position, view) -> {
            String id = select(adapter, position);
            BaseApplication app = BaseApplication.getInstance();
            // The final else covers overAdapter; any other adapter created here would also write
            // over_type.
            if (adapter == categoryAdapter) {
                app.setCategory(id);
            } else if (adapter == freeAdapter) {
                app.setFree_type(id);
            } else {
                app.setOver_type(id);
            }
            showFilters();
            loadBooks(1);
        });
        return adapter;
    }

    /** Pairs of (id, name); the tag whose id equals selected is marked. */
    private List<TypeTextBean> tags(String selected, String... pairs) {
        List<TypeTextBean> list = new ArrayList<>();
        // Steps over id/name pairs, e.g. tags("1", "0", "全部", "1", "免费") gives 全部 with flag 2 and
        // 免费 with flag 1; an odd-length pairs array would throw on pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            TypeTextBean bean = new TypeTextBean();
            bean.setId(pairs[i]);
            bean.setName(pairs[i + 1]);
            // Flag 1 means selected and 2 unselected, the same convention that select and
            // showFilters read.
            bean.setFlag_type(pairs[i].equals(selected) ? 1 : 2);
            list.add(bean);
        }
        return list;
    }

    private String select(TypeHomeAllAdapter adapter, int position) {
        // Clears every flag except the tapped position, redraws the row, and returns the tapped
        // tag's id for storage.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            adapter.getDataList().get(i).setFlag_type(i == position ? 1 : 2);
        }
        adapter.notifyDataSetChanged();
        return adapter.getDataList().get(position).getId();
    }

    private void chooseGender(String gender_type) {
        BaseApplication app = BaseApplication.getInstance();
        // Acts as a toggle: with "1" stored, tapping "1" gives "0" (no gender filter) while
        // tapping "2" gives "2".
        app.setGender_type(gender_type.equals(app.getGender_type()) ? "0" : gender_type);
        showFilters();
        loadBooks(1);
    }

    /** Marks the gender buttons and sums the chosen filters up in text_type_tags. */
    private void showFilters() {
        String gender_type = BaseApplication.getInstance().getGender_type();
        btnMainHomeRecommend.setSelected("1".equals(gender_type));
        btnMainHomeType.setSelected("2".equals(gender_type));
        // Joins the names of marked tags across the three rows with " · ", e.g. 全部 · 免费 · 完结; a
        // row with no marked tag adds nothing.
        StringBuilder summary = new StringBuilder();
        for (TypeHomeAllAdapter adapter : new TypeHomeAllAdapter[]{categoryAdapter, freeAdapter, overAdapter}) {
            for (TypeTextBean bean : adapter.getDataList()) {
                if (bean.getFlag_type() == 1) {
                    summary.append(summary.length() == 0 ? "" : " · ").append(bean.getName());
                }
            }
        }
        mTextTypeTags.setText(summary);
    }

    @Override
    public void initData() {
        // net_map is shared with loadBooks, so it is cleared to keep old filter and page
        // parameters out of the category request.
        net_map.clear();
        RxRequestManager.getInstance().getBookGetCategory(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // The result gets a leading 全部 tag with id "0", and each server category is marked
                // when its id equals the stored category.
                List<TypeTextBean> categories = JSON.parseObject(body).getJSONArray("data").toJavaList(TypeTextBean.class);
                if (mTextTypeTags == null) {
                    return;
                }
                String selected = BaseApplication.getInstance().getCategory();
                List<TypeTextBean> list = tags(selected, "0", "全部");
                for (TypeTextBean bean : categories) {
                    bean.setFlag_type(bean.getId().equals(selected) ? 1 : 2);
                    list.add(bean);
                }
                categoryAdapter.setData(list);
                showFilters();
            }
        });
        // The first book page is requested right away, without waiting for the category tags.
        loadBooks(1);
    }

    private void loadBooks(int next) {
        BaseApplication app = BaseApplication.getInstance();
        net_map.clear();
        // All four filters and the page are rebuilt on every call, so each request reflects the
        // current stored selection.
        net_map.put("category", app.getCategory());
        net_map.put("over_type", app.getOver_type());
        net_map.put("free_type", app.getFree_type());
        net_map.put("gender_type", app.getGender_type());
        net_map.put("page", next + "");
        RxRequestManager.getInstance().getBookGetCategoryBookList(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                BookGetCategoryListData listData = JSON.parseObject(body, BookGetCategoryListData.class);
                // A code other than 1, or a null bound view, ends handling here; onFinallyMethod
                // still stops the spinner.
                if (listData.getCode() != 1 || linearNoHaveCommentsMsg == null) {
                    return;
                }
                // Passes the rows with the requested and current page to AreaMoreActivity.showPage
                // and keeps the page number it returns for the next load-more.
                page = AreaMoreActivity.showPage(contentAdapter, listData.getData(), next, page);
                // Only a first-page response decides the empty-state view, so an empty later page
                // leaves it as it was.
                if (next == 1) {
                    linearNoHaveCommentsMsg.setVisibility(listData.getData().isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFinallyMethod() {
                if (springFourHomeTypeContent != null) {
                    springFourHomeTypeContent.onFinishFreshAndLoad();
                }
            }
        });
    }
}
