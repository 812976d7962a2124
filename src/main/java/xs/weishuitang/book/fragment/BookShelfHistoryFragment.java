/*
 * Runs the reading-history tab with the same edit-and-delete flow as the shelf tab, reusing the
 * shelf's static helpers for the edit bar. initData fetches the history list, or shows a login
 * hint when logged out. The list request and the delete request both use NetCallBack, whose
 * boolean tells onNetSuccess which reply it is. Each record's flag_select holds the selection (2
 * selected, 1 not); deleting sends the selected book ids with type "2", then leaves edit mode and
 * reloads.
 */
package xs.weishuitang.book.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.alertview.AlertView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.adapter.BookShelfHistoryAdapter;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.entitty.ReadHistoryData;
import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.header.MySpringHeader;

/**
 * 书架-阅读历史：最近读过的书，编辑删除
 */
public class BookShelfHistoryFragment extends BaseFragment {
    LinearLayout linearBookShelfNoHave;
    MyRecyclerView recyclerBookshelfCollect;
    ImageView imagesSelectBookShelfAll;
    LinearLayout linearSelectBookShelfAll;
    TextView textSelectBookShelfDeleteNum;
    LinearLayout linearSelectBookShelfDelete;
    RelativeLayout relativeBookShelfBottom;
    SpringView springBookshelfCollect;
    TextView textTips;
    LinearLayout linearContent;
    TextView manager_text_view;
    ViewGroup title_container;

    private BookShelfHistoryAdapter historyAdapter;
    /** 1 编辑（显示选择框），2 正常 */
    private int type_flag = 2;

    public static BookShelfHistoryFragment newInstance() {
        return new BookShelfHistoryFragment();
    }

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_shelf_history, container, false);
    }

    @Override
    public void initView() {
        historyAdapter = new BookShelfHistoryAdapter(getActivity());
        // This adapter's listener receives (position, view), not the (adapter, view, position)
        // form used on the shelf.
        historyAdapter.setOnItemClickListener((position, view) -> onBookClick(position));
        recyclerBookshelfCollect.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerBookshelfCollect.setNestedScrollingEnabled(false);
        recyclerBookshelfCollect.setAdapter(historyAdapter);
        springBookshelfCollect.setHeader(new MySpringHeader());
        springBookshelfCollect.setEnableFooter(false);
        springBookshelfCollect.setListener(new HistoryFreshListener());
        manager_text_view.setOnClickListener(v -> setType_flag(type_flag == 1 ? 2 : 1));
        linearSelectBookShelfAll.setOnClickListener(v -> selectAll());
        linearSelectBookShelfDelete.setOnClickListener(v -> confirmDelete());
    }

    @Override
    public void initData() {
        // Pull-to-refresh and every resume after the first rerun this whole method.
        if (!isLogin()) {
            showHistory(new ArrayList<>(), "登录后可查看阅读历史");
            return;
        }
        net_map.clear();
        // false marks this as the list request rather than a delete.
        RxRequestManager.getInstance().postUsergetMyHistory(getActivity(), net_map, new NetCallBack(false));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            // The first resume is skipped because initData has already loaded the list.
            isFirstResume = false;
        } else if (recyclerBookshelfCollect != null) {
            initData();
        }
    }

    void onNetSuccess(boolean remove, String body) {
        if (recyclerBookshelfCollect == null) {
            return;
        }
        JSONObject object = JSON.parseObject(body);
        int code = object.getIntValue("code");
        if (remove) {
            // A failed delete (code not 1) shows nothing and stays in edit mode.
            if (code == 1) {
                ToastUtils.getInstance().showToast("删除成功");
                setType_flag(2);
                initData();
            }
            return;
        }
        // A code other than 1 or a missing list shows the empty state with the no-records tip;
        // code 3 also opens the login prompt with the server's msg.
        List<ReadHistoryData.DataBean> list = code == 1 ? JSON.parseObject(body, ReadHistoryData.class).getData() : null;
        showHistory(list != null ? list : new ArrayList<>(), "暂无阅读记录");
        if (code == 3) {
            nologin(object.getString("msg"));
        }
    }

    private void showHistory(List<ReadHistoryData.DataBean> list, String tips) {
        for (ReadHistoryData.DataBean item : list) {
            item.setFlag_select(1);
        }
        historyAdapter.setData(list);
        linearBookShelfNoHave.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // The tip is set every time but only seen while the empty layout is visible.
        textTips.setText(tips);
        // An empty list forces edit mode off, since nothing is left to select.
        if (list.isEmpty() && type_flag == 1) {
            setType_flag(2);
        }
        updateDeleteNum();
    }

    private void onBookClick(int position) {
        if (position < 0) {
            return;
        }
        ReadHistoryData.DataBean item = historyAdapter.getDataList().get(position);
        if (type_flag == 1) {
            item.setFlag_select(item.getFlag_select() == 2 ? 1 : 2);
            historyAdapter.notifyItemChanged(position);
            updateDeleteNum();
            return;
        }
        // History always opens at the record's own number, with empty meaning chapter 1; unlike
        // the shelf, there is no saved-position lookup and no update dot to clear.
        int number = TextUtils.isEmpty(item.getNumber()) ? 1 : Integer.parseInt(item.getNumber());
        FictionAndComicDetailsActivity.skipToRead(getActivity(), item.getBook_id(), item.getType(), number);
    }

    /**
     * 1 进入编辑状态，2 退出编辑状态
     */
    public void setType_flag(int type_flag) {
        this.type_flag = type_flag;
        // Before the views exist the mode is stored but no UI changes.
        if (historyAdapter == null || relativeBookShelfBottom == null) {
            return;
        }
        for (ReadHistoryData.DataBean item : historyAdapter.getDataList()) {
            item.setFlag_select(1);
        }
        historyAdapter.setIs_delete(type_flag);
        historyAdapter.notifyDataSetChanged();
        BookShelfCollectFragment.showEditMode(relativeBookShelfBottom, manager_text_view, type_flag);
        updateDeleteNum();
    }

    private void selectAll() {
        // The same toggle as the shelf, with the total taken from getItemCount; e.g. 1 of 4
        // selected gives all 4, and 4 of 4 gives none.
        boolean all = selectedIds().size() < historyAdapter.getItemCount();
        for (ReadHistoryData.DataBean item : historyAdapter.getDataList()) {
            item.setFlag_select(all ? 2 : 1);
        }
        historyAdapter.notifyDataSetChanged();
        updateDeleteNum();
    }

    private void confirmDelete() {
        int count = selectedIds().size();
        if (count == 0) {
            ToastUtils.getInstance().showToast("请选择要删除的记录");
            return;
        }
        new AlertView("提示", "确定删除选中的" + count + "条阅读记录?", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, (o, position) -> {
            if (position == 0) {
                new RemoveBookRunnable(this).run();
            }
        }).setCancelable(true).show();
    }

    /**
     * 删除选中的阅读记录
     */
    void removeBook() {
        List<String> ids = selectedIds();
        if (ids.isEmpty()) {
            return;
        }
        net_map.clear();
        net_map.put("book_id", TextUtils.join(",", ids));
        // Same remove endpoint as the shelf, told apart by type "2"; the shelf sends no type.
        net_map.put("type", "2");
        RxRequestManager.getInstance().postUserDoRemoveBook(getActivity(), net_map, new NetCallBack(true));
    }

    private List<String> selectedIds() {
        List<String> ids = new ArrayList<>();
        for (ReadHistoryData.DataBean item : historyAdapter.getDataList()) {
            if (item.getFlag_select() == 2) {
                ids.add(item.getBook_id());
            }
        }
        return ids;
    }

    private void updateDeleteNum() {
        BookShelfCollectFragment.showDeleteNum(textSelectBookShelfDeleteNum, imagesSelectBookShelfAll, selectedIds().size(), historyAdapter.getItemCount());
    }

    class NetCallBack extends BaserxManager.AbstractNetCallBack {
        final boolean remove;

        NetCallBack(boolean remove) {
            // Same qualified super() as the shelf's callback: the singleton becomes the enclosing
            // instance of the BaserxManager inner superclass.
            RxRequestManager.getInstance().super();
            this.remove = remove;
        }

        @Override
        public void onSuccessResponse(String body) {
            onNetSuccess(remove, body);
        }

        @Override
        public void onFinallyMethod() {
            // Stops the refresh animation after either request, the list or the delete.
            if (springBookshelfCollect != null) {
                springBookshelfCollect.onFinishFreshAndLoad();
            }
        }
    }

    class HistoryFreshListener implements SpringView.OnFreshListener {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reruns initData; loadmore is disabled, so onLoadmore stays empty.
            initData();
        }

        @Override
        public void onLoadmore() {
        }
    }

    static class RemoveBookRunnable implements Runnable {
        final BookShelfHistoryFragment fragment;

        RemoveBookRunnable(BookShelfHistoryFragment fragment) {
            this.fragment = fragment;
        }

        public void run() {
            // Calls removeBook directly on the calling thread.
            this.fragment.removeBook();
        }
    }
}
