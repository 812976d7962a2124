/*
 * Runs the "my shelf" tab: a three-column grid of collected books ending in a local footer row, a
 * banner, and a recommendation grid. initData starts three requests, each with a NetCallBack
 * tagged by a request id that onNetSuccess dispatches on. Every shelf load triggers a follow-up
 * check of each book's chapter count against the count stored in shared settings, which raises an
 * update dot. Edit mode (type_flag 1) turns taps into selection toggles kept in each row's
 * flag_select, with 2 for selected and 1 for not. Deleting sends the selected ids as one comma
 * list, then leaves edit mode and reloads.
 */
package xs.weishuitang.book.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.alertview.AlertView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.BookHistoryActivity;
import xs.weishuitang.book.activity.SearchActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.adapter.BookShelfCollectAdapter;
import xs.weishuitang.book.adapter.BookShelfRmdAdapter;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.entitty.ShelfRmdData;
import xs.weishuitang.book.entitty.UserGetMyCollectData;
import xs.weishuitang.book.entitty.event.TabSelect;
import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.DialogUtils;
import xs.weishuitang.book.utils.glide.ImageLoaderUtils;
import xs.weishuitang.book.utils.header.MySpringHeader;

/**
 * 书架-我的书架：收藏的书（更新红点）、轮播图、推荐，编辑删除
 */
public class BookShelfCollectFragment extends BaseFragment {
    /**
     * Request ids carried by NetCallBack so one handler can tell which reply arrived; only
     * NET_COLLECT also stops the refresh spinner.
     */
    private static final int NET_COLLECT = 1;
    private static final int NET_CHECK = 2;
    private static final int NET_BANNER = 3;
    private static final int NET_RMD = 4;
    private static final int NET_REMOVE = 5;

    MyRecyclerView recyclerBookshelfCollect;
    ImageView imagesSelectBookShelfAll;
    LinearLayout linearSelectBookShelfAll;
    TextView textSelectBookShelfDeleteNum;
    LinearLayout linearSelectBookShelfDelete;
    RelativeLayout relativeBookShelfBottom;
    SpringView springBookshelfCollect;
    LinearLayout linearContent;
    TextView manager_text_view;
    TextView mMyLevel;
    ImageView ivSearch;
    ImageView ivAdd;
    ImageView ivHistory;
    LinearLayout llTop;
    FrameLayout banner_container;
    RelativeLayout rlBookShelfContainer;
    Banner banner;

    private BookShelfCollectAdapter collectAdapter;
    private BookShelfRmdAdapter rmdAdapter;
    /** 1 编辑（显示选择框），2 正常 */
    private int type_flag = 2;

    public static BookShelfCollectFragment newInstance() {
        return new BookShelfCollectFragment();
    }

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_shelf_collect, container, false);
    }

    @Override
    public void initView() {
        collectAdapter = new BookShelfCollectAdapter();
        collectAdapter.setToAddMore(this::toAddMore);
        collectAdapter.setOnItemClickListener((adapter, view, position) -> onBookClick(position));
        recyclerBookshelfCollect.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerBookshelfCollect.setNestedScrollingEnabled(false);
        recyclerBookshelfCollect.setAdapter(collectAdapter);
        // Adds the footer before any reply, so the grid shows it even while the first load is
        // pending.
        collectAdapter.addFooterBean();

        rmdAdapter = new BookShelfRmdAdapter();
        rmdAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShelfRmdData.DataBean item = rmdAdapter.getData().get(position);
            FictionAndComicDetailsActivity.skipToThe(getActivity(), item.getId(), item.getType());
        });
        RecyclerView recyclerRmd = m_rootview.findViewById(R.id.recycler_book_shelf_rmd);
        recyclerRmd.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerRmd.setNestedScrollingEnabled(false);
        recyclerRmd.setAdapter(rmdAdapter);

        banner.addBannerLifecycleObserver(this);
        springBookshelfCollect.setHeader(new MySpringHeader());
        springBookshelfCollect.setEnableFooter(false);
        springBookshelfCollect.setListener(new ShelfFreshListener());
        // The manage text toggles between edit (1) and normal (2).
        manager_text_view.setOnClickListener(v -> setType_flag(type_flag == 1 ? 2 : 1));
        linearSelectBookShelfAll.setOnClickListener(v -> selectAll());
        linearSelectBookShelfDelete.setOnClickListener(v -> confirmDelete());
    }

    @Override
    public void initData() {
        // Pull-to-refresh also lands here, so a refresh reloads shelf, banners and recommendations
        // together.
        loadShelf();
        // net_map is shared by every request in this fragment, and showShelf and removeBook put
        // book_id into it, so each request clears it first.
        net_map.clear();
        RxRequestManager.getInstance().getBookGetBanners(getActivity(), net_map, new NetCallBack(NET_BANNER));
        net_map.clear();
        RxRequestManager.getInstance().getUserGetShelfRmd(getActivity(), net_map, new NetCallBack(NET_RMD));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从详情页、阅读页或登录返回时刷新书架
        if (isFirstResume) {
            // Clearing the flag makes every later resume reload the shelf; banners and
            // recommendations are not reloaded on resume.
            isFirstResume = false;
        } else if (recyclerBookshelfCollect != null) {
            loadShelf();
        }
    }

    private void loadShelf() {
        // Logged-out users get an empty shelf with only the footer, no request, and no chapter
        // check, since there are no ids.
        if (!isLogin()) {
            showShelf(new ArrayList<>());
            return;
        }
        net_map.clear();
        RxRequestManager.getInstance().postUserGetMyCollect(getActivity(), net_map, new NetCallBack(NET_COLLECT));
    }

    void onNetSuccess(int what, String body) {
        // Drops replies that arrive when the grid view is no longer bound.
        if (recyclerBookshelfCollect == null) {
            return;
        }
        JSONObject object = JSON.parseObject(body);
        int code = object.getIntValue("code");
        if (what == NET_COLLECT) {
            // The shelf is replaced on every reply: a code other than 1 or a missing list gives an
            // empty shelf, and code 3 also shows the login prompt with the server's msg.
            List<UserGetMyCollectData.DataBean> list = code == 1 ? JSON.parseObject(body, UserGetMyCollectData.class).getData() : null;
            showShelf(list != null ? list : new ArrayList<>());
            if (code == 3) {
                nologin(object.getString("msg"));
            }
        } else if (what == NET_CHECK && code == 1) {
            JSONArray updates = object.getJSONArray("data");
            for (int i = 0; updates != null && i < updates.size(); i++) {
                JSONObject update = updates.getJSONObject(i);
                String bookId = update.getString("book_id");
                int total = update.getIntValue("total_chapter");
                // Example: stored 20, reply 23 sets the dot and stores 23; stored 0 (never
                // checked) only stores 23, so a first check never flags an update. A lower count
                // is stored without clearing an existing dot.
                int known = BaseApplication.getSharedHelper().getBookTotalChapter(bookId);
                if (known > 0 && total > known) {
                    BaseApplication.getSharedHelper().savaBookShelfBookUpdateState(bookId, true);
                }
                BaseApplication.getSharedHelper().savaBookTotalChapter(bookId, total);
            }
            // Redraws the whole grid so rows pick up the new update states.
            collectAdapter.notifyDataSetChanged();
        } else if (what == NET_BANNER && code == 1) {
            showBanner(object.getJSONArray("data"));
        } else if (what == NET_RMD && code == 1) {
            ShelfRmdData rmdData = JSON.parseObject(body, ShelfRmdData.class);
            rmdAdapter.setNewData(rmdData.getData());
        } else if (what == NET_REMOVE && code == 1) {
            ToastUtils.getInstance().showToast("删除成功");
            // Leaves edit mode before reloading, so the fresh list arrives with selections already
            // reset.
            setType_flag(2);
            loadShelf();
        }
    }

    private void showShelf(List<UserGetMyCollectData.DataBean> list) {
        // Every row starts unselected (1). Ids are joined with commas, e.g. books a, b and c give
        // "a,b,c", and the footer is re-appended after the list is replaced.
        StringBuilder ids = new StringBuilder();
        for (UserGetMyCollectData.DataBean item : list) {
            item.setFlag_select(1);
            ids.append(ids.length() == 0 ? "" : ",").append(item.getBook_id());
        }
        collectAdapter.setNewData(list);
        collectAdapter.addFooterBean();
        updateDeleteNum();
        // An empty shelf sends no chapter check.
        if (ids.length() > 0) {
            net_map.clear();
            net_map.put("book_id", ids.toString());
            RxRequestManager.getInstance().postCheckCartoon(getActivity(), net_map, new NetCallBack(NET_CHECK));
        }
    }

    private void showBanner(JSONArray data) {
        // A null or empty array hides the banner; each item's book_id and type open the details
        // screen when tapped.
        List<JSONObject> banners = data == null ? new ArrayList<>() : data.toJavaList(JSONObject.class);
        banner.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
        banner.setAdapter(new ShelfBannerAdapter(banners));
        banner.setOnBannerListener((item, position) -> {
            JSONObject bannerData = (JSONObject) item;
            FictionAndComicDetailsActivity.skipToThe(getActivity(), bannerData.getString("book_id"), bannerData.getString("type"));
        });
    }

    private void onBookClick(int position) {
        UserGetMyCollectData.DataBean item = collectAdapter.getData().get(position);
        // The footer row ignores taps.
        if (item.item_type == 1) {
            return;
        }
        // In edit mode a tap flips flag_select between 1 and 2 and redraws only that cell.
        if (type_flag == 1) {
            item.setFlag_select(item.getFlag_select() == 2 ? 1 : 2);
            collectAdapter.notifyItemChanged(position);
            updateDeleteNum();
            return;
        }
        // 打开书即清除更新红点
        BaseApplication.getSharedHelper().savaBookShelfBookUpdateState(item.getBook_id(), false);
        // The saved read position wins. When it is 0 or less, the server's number is used, and an
        // empty number means chapter 1; e.g. no saved position and number "12" opens chapter 12.
        int number = FictionAndComicDetailsActivity.getReadNumber(item.getBook_id());
        if (number <= 0) {
            number = TextUtils.isEmpty(item.getNumber()) ? 1 : Integer.parseInt(item.getNumber());
        }
        FictionAndComicDetailsActivity.skipToRead(getActivity(), item.getBook_id(), item.getType(), number);
    }

    /**
     * 1 进入编辑状态，2 退出编辑状态
     */
    public void setType_flag(int type_flag) {
        this.type_flag = type_flag;
        // Before the views exist the mode is still stored, so later taps follow it, but the UI is
        // not updated.
        if (collectAdapter == null || relativeBookShelfBottom == null) {
            return;
        }
        // Switching either way clears every selection, so a new edit session never starts with
        // stale ticks.
        for (UserGetMyCollectData.DataBean item : collectAdapter.getData()) {
            item.setFlag_select(1);
        }
        collectAdapter.setIs_delete(type_flag);
        collectAdapter.notifyDataSetChanged();
        showEditMode(relativeBookShelfBottom, manager_text_view, type_flag);
        updateDeleteNum();
    }

    /**
     * 编辑栏（书架、阅读历史共用）：编辑时显示底栏，“管理”变“完成”
     */
    public static void showEditMode(View bottom, TextView manager, int type_flag) {
        bottom.setVisibility(type_flag == 1 ? View.VISIBLE : View.GONE);
        manager.setText(type_flag == 1 ? "完成" : "管理");
    }

    /**
     * 编辑栏：删除(选中数)，全部选中时全选图标为选中
     */
    public static void showDeleteNum(TextView deleteNum, ImageView selectAll, int selected, int total) {
        deleteNum.setText("删除(" + selected + ")");
        // The all-selected icon needs at least one selection, so an empty list (0 of 0) shows the
        // unselected icon.
        selectAll.setBackgroundResource(selected > 0 && selected == total
                ? R.drawable.icon_is_more_select : R.mipmap.icon_is_moren);
    }

    private void selectAll() {
        // Acts as a toggle: if fewer than all books are selected, select all, with the footer's
        // flag set too, which selectedIds ignores; otherwise clear all. Example: 2 of 5 selected
        // gives all 5 selected, and 5 of 5 gives none.
        boolean all = selectedIds().size() < bookCount();
        for (UserGetMyCollectData.DataBean item : collectAdapter.getData()) {
            item.setFlag_select(all ? 2 : 1);
        }
        collectAdapter.notifyDataSetChanged();
        updateDeleteNum();
    }

    private void confirmDelete() {
        int count = selectedIds().size();
        if (count == 0) {
            ToastUtils.getInstance().showToast("请选择要删除的书籍");
            return;
        }
        // Position 0 is the single entry of the others array, the confirm button; other positions
        // do nothing.
        new AlertView("提示", "确定将选中的" + count + "本书移出书架?", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, (o, position) -> {
            if (position == 0) {
                new RemoveBookRunnable(this).run();
            }
        }).setCancelable(true).show();
    }

    /**
     * 删除选中的书籍
     */
    void removeBook() {
        // Re-reads the selection at confirm time; ids go as one comma list, e.g. "a,b", with no
        // type parameter, while the history tab adds type "2".
        List<String> ids = selectedIds();
        if (ids.isEmpty()) {
            return;
        }
        net_map.clear();
        net_map.put("book_id", TextUtils.join(",", ids));
        RxRequestManager.getInstance().postUserDoRemoveBook(getActivity(), net_map, new NetCallBack(NET_REMOVE));
    }

    private List<String> selectedIds() {
        List<String> ids = new ArrayList<>();
        for (UserGetMyCollectData.DataBean item : collectAdapter.getData()) {
            // Skips the footer row; only flag 2 counts as selected.
            if (item.item_type != 1 && item.getFlag_select() == 2) {
                ids.add(item.getBook_id());
            }
        }
        return ids;
    }

    private int bookCount() {
        // Counts real books only, excluding the footer, so selection totals match the shelf size.
        int count = 0;
        for (UserGetMyCollectData.DataBean item : collectAdapter.getData()) {
            if (item.item_type != 1) {
                count++;
            }
        }
        return count;
    }

    private void updateDeleteNum() {
        showDeleteNum(textSelectBookShelfDeleteNum, imagesSelectBookShelfAll, selectedIds().size(), bookCount());
    }

    private void toAddMore() {
        // Posts a TabSelect event on the default EventBus rather than navigating itself.
        EventBus.getDefault().post(TabSelect.getInstance(1, "书城"));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_book_shelf_collect_search:
                DialogUtils.switchTo(getActivity(), SearchActivity.class);
                break;
            case R.id.iv_book_shelf_collect_add:
                toAddMore();
                break;
            case R.id.iv_book_shelf_collect_history:
                // Inside BookShelfHomeFragment the parent's selectSec is called; otherwise the
                // standalone history screen opens.
                if (getParentFragment() instanceof BookShelfHomeFragment) {
                    ((BookShelfHomeFragment) getParentFragment()).selectSec();
                } else {
                    DialogUtils.switchTo(getActivity(), BookHistoryActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * An inner class extending an inner class of BaserxManager must name an outer instance for its
     * superclass, so RxRequestManager.getInstance().super() makes the singleton that enclosing
     * instance.
     */
    class NetCallBack extends BaserxManager.AbstractNetCallBack {
        final int what;

        NetCallBack(int what) {
            RxRequestManager.getInstance().super();
            this.what = what;
        }

        @Override
        public void onSuccessResponse(String body) {
            onNetSuccess(what, body);
        }

        @Override
        public void onFinallyMethod() {
            // Only the shelf request ends the pull-to-refresh animation; banner, recommendation,
            // check and remove replies do not.
            if (what == NET_COLLECT && springBookshelfCollect != null) {
                springBookshelfCollect.onFinishFreshAndLoad();
            }
        }
    }

    /**
     * Footer loading is disabled on the SpringView, so onLoadmore stays empty.
     */
    class ShelfFreshListener implements SpringView.OnFreshListener {
        @Override
        public void onRefresh() {
            initData();
        }

        @Override
        public void onLoadmore() {
        }
    }

    static class ShelfBannerAdapter extends BannerImageAdapter<JSONObject> {
        ShelfBannerAdapter(List<JSONObject> banners) {
            super(banners);
        }

        @Override
        public void onBindView(BannerImageHolder holder, JSONObject data, int position, int size) {
            // Loads each banner's "image" URL into the holder's ImageView.
            ImageLoaderUtils.load(holder.itemView.getContext(), holder.imageView, data.getString("image"));
        }
    }

    /**
     * Wraps removeBook as a Runnable that runs on the calling thread and is not posted anywhere.
     */
    static class RemoveBookRunnable implements Runnable {
        final BookShelfCollectFragment fragment;

        RemoveBookRunnable(BookShelfCollectFragment fragment) {
            this.fragment = fragment;
        }

        public void run() {
            this.fragment.removeBook();
        }
    }
}
