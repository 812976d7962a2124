/*
 * Lists either the user's server-side reading history or the books downloaded to local storage,
 * chosen once from the "type" extra, and lets the user open a book or delete a selection. The down
 * flag decides which of two adapters is live, and adapter(), getSelect, setSelect and getBookId
 * all branch on it, so the rest of the code treats both lists alike. Each item's flag_select holds
 * 1 for unselected and 2 for selected. type_flag switches between normal mode, where a tap opens
 * the reader, and edit mode, where a tap toggles selection. Deletion goes through a confirm
 * dialog, then removes local folders or calls the server, and finally leaves edit mode and
 * reloads.
 */
package xs.weishuitang.book.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import xs.weishuitang.book.DownedBookFileUtil;
import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.adapter.BookDownAdapter;
import xs.weishuitang.book.adapter.BookShelfHistoryAdapter;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.DownloadedBookInfo;
import xs.weishuitang.book.entitty.ReadHistoryData;
import xs.weishuitang.book.fragment.BookShelfCollectFragment;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.header.MySpringHeader;

/**
 * 阅读历史；extra "type" 为 "down" 时是已下载的书（本地文件）
 */
public class BookHistoryActivity extends BaseActivity {
    /**
     * Value of the "type" extra that puts the screen in downloads mode; any other value, or none,
     * means reading history.
     */
    public static final String TYPE_DOWN = "down";

    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    ImageView icTitleHome;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    TextView myLevel;
    TextView managerTextView;
    RelativeLayout titleContainer;
    MyRecyclerView recyclerBookshelfCollect;
    TextView textTips;
    LinearLayout linearBookShelfNoHave;
    LinearLayout linearContent;
    SpringView springBookshelfCollect;
    ImageView imagesSelectBookShelfAll;
    LinearLayout linearSelectBookShelfAll;
    TextView textSelectBookShelfDeleteNum;
    LinearLayout linearSelectBookShelfDelete;
    RelativeLayout relativeBookShelfBottom;

    /**
     * Set once in initData from the extra. Only the adapter matching it is created; the other
     * stays null.
     */
    private boolean down;
    private BookShelfHistoryAdapter historyAdapter;
    private BookDownAdapter downAdapter;
    /** 1 编辑（显示选择框），2 正常 */
    private int type_flag = 2;

    /**
     * Launcher helper: pass TYPE_DOWN for downloads, anything else for history.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, BookHistoryActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_book_history;
    }

    @Override
    protected void initData() {
        down = TYPE_DOWN.equals(getIntent().getStringExtra("type"));
        textMainTitleCenter.setText(down ? "我的下载" : "阅读历史");
        recyclerBookshelfCollect.setLayoutManager(new LinearLayoutManager(this));
        recyclerBookshelfCollect.setNestedScrollingEnabled(false);
        if (down) {
            downAdapter = new BookDownAdapter(this);
            recyclerBookshelfCollect.setAdapter(downAdapter);
        } else {
            historyAdapter = new BookShelfHistoryAdapter(this);
            recyclerBookshelfCollect.setAdapter(historyAdapter);
        }
        // Registered through adapter() so the listener lands on whichever list is active.
        adapter().setOnItemClickListener((position, view) -> onBookClick(position));
        springBookshelfCollect.setHeader(new MySpringHeader());
        springBookshelfCollect.setEnableFooter(false);
        // Only pull-to-refresh is used; the footer is disabled, so onLoadmore stays empty.
        springBookshelfCollect.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadmore() {
            }
        });
        // The manage button toggles between edit mode (1) and normal mode (2).
        managerTextView.setOnClickListener(v -> setType_flag(type_flag == 1 ? 2 : 1));
        linearSelectBookShelfAll.setOnClickListener(v -> selectAll());
        linearSelectBookShelfDelete.setOnClickListener(v -> confirmDelete());
        loadData();
    }

    /**
     * Returns the live adapter. The other field is null in this mode, so mode-dependent code goes
     * through here.
     */
    private BaseItemClickAdapter<?> adapter() {
        return down ? downAdapter : historyAdapter;
    }

    private void loadData() {
        if (down) {
            // Downloads mode reads the local store synchronously and resets every item to
            // unselected. It ends the refresh right away because no request is made.
            ArrayList<DownloadedBookInfo> infos = DownloadedBookInfo.readStoreInfo();
            for (DownloadedBookInfo info : infos) {
                info.setFlag_select(1);
            }
            downAdapter.setData(infos);
            showEmpty(infos.isEmpty(), "还没有下载的书");
            springBookshelfCollect.onFinishFreshAndLoad();
            return;
        }
        // Without a token, the history list is cleared and a login tip is shown instead of calling
        // the server.
        if (!isLogin()) {
            historyAdapter.setData(new ArrayList<>());
            showEmpty(true, "登录后可查看阅读历史");
            return;
        }
        net_map.clear();
        RxRequestManager.getInstance().postUsergetMyHistory(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                // Only a code of 1 is parsed as history. Any other code, or missing data, yields
                // an empty list so the empty view shows.
                List<ReadHistoryData.DataBean> list = object.getIntValue("code") == 1 ? JSON.parseObject(body, ReadHistoryData.class).getData() : null;
                list = list != null ? list : new ArrayList<>();
                for (ReadHistoryData.DataBean item : list) {
                    item.setFlag_select(1);
                }
                historyAdapter.setData(list);
                showEmpty(list.isEmpty(), "暂无阅读记录");
                // Code 3 is passed to nologin after the list has already been emptied.
                if (object.getIntValue("code") == 3) {
                    nologin(object.getString("msg"));
                }
            }

            @Override
            public void onFinallyMethod() {
                springBookshelfCollect.onFinishFreshAndLoad();
            }
        });
    }

    private boolean isLogin() {
        return !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken());
    }

    /**
     * Besides toggling the empty view, this leaves edit mode when the list becomes empty, since
     * nothing is left to select, and refreshes the delete counter.
     */
    private void showEmpty(boolean empty, String tips) {
        linearBookShelfNoHave.setVisibility(empty ? View.VISIBLE : View.GONE);
        textTips.setText(tips);
        if (empty && type_flag == 1) {
            setType_flag(2);
        }
        updateDeleteNum();
    }

    /**
     * Negative positions are ignored. In edit mode a tap flips the item between 1 and 2 and
     * redraws just that row; otherwise the tap opens the reader.
     */
    private void onBookClick(int position) {
        if (position < 0) {
            return;
        }
        if (type_flag == 1) {
            setSelect(position, getSelect(position) == 2 ? 1 : 2);
            adapter().notifyItemChanged(position);
            updateDeleteNum();
            return;
        }
        if (down) {
            DownloadedBookInfo info = downAdapter.getDataList().get(position);
            // Downloaded books resume at the locally saved chapter number, falling back to 1 when
            // the saved value is 0 or less. They always open with type "1".
            int number = FictionAndComicDetailsActivity.getReadNumber(info.getBook_id());
            FictionAndComicDetailsActivity.skipToRead(this, info.getBook_id(), "1", number > 0 ? number : 1);
        } else {
            ReadHistoryData.DataBean item = historyAdapter.getDataList().get(position);
            // History entries carry the chapter as a string; an empty one starts at chapter 1.
            int number = TextUtils.isEmpty(item.getNumber()) ? 1 : Integer.parseInt(item.getNumber());
            FictionAndComicDetailsActivity.skipToRead(this, item.getBook_id(), item.getType(), number);
        }
    }

    private int getSelect(int position) {
        return down ? downAdapter.getDataList().get(position).getFlag_select()
                : historyAdapter.getDataList().get(position).getFlag_select();
    }

    private void setSelect(int position, int flag) {
        if (down) {
            downAdapter.getDataList().get(position).setFlag_select(flag);
        } else {
            historyAdapter.getDataList().get(position).setFlag_select(flag);
        }
    }

    private String getBookId(int position) {
        return down ? downAdapter.getDataList().get(position).getBook_id()
                : historyAdapter.getDataList().get(position).getBook_id();
    }

    /**
     * 1 进入编辑状态，2 退出编辑状态
     */
    public void setType_flag(int type_flag) {
        // Every item is reset to unselected whichever way the mode changes, so entering or leaving
        // edit mode never keeps an old selection. The adapter's delete mode, the bottom bar and
        // the counter then follow the new value.
        this.type_flag = type_flag;
        for (int i = 0; i < adapter().getItemCount(); i++) {
            setSelect(i, 1);
        }
        if (down) {
            downAdapter.setIs_delete(type_flag);
        } else {
            historyAdapter.setIs_delete(type_flag);
        }
        adapter().notifyDataSetChanged();
        BookShelfCollectFragment.showEditMode(relativeBookShelfBottom, managerTextView, type_flag);
        updateDeleteNum();
    }

    /**
     * Selects everything unless everything is already selected, in which case it clears all. With
     * 3 of 5 selected, 3 < 5, so all 5 become 2; with 5 of 5, all go back to 1. An empty list
     * gives 0 < 0, which is false, and nothing changes.
     */
    private void selectAll() {
        int flag = selectedIds().size() < adapter().getItemCount() ? 2 : 1;
        for (int i = 0; i < adapter().getItemCount(); i++) {
            setSelect(i, flag);
        }
        adapter().notifyDataSetChanged();
        updateDeleteNum();
    }

    /**
     * With nothing selected this only shows a toast; otherwise the count appears in the
     * confirmation message.
     */
    private void confirmDelete() {
        int count = selectedIds().size();
        if (count == 0) {
            ToastUtils.getInstance().showToast("请选择要删除的书籍");
            return;
        }
        new AlertView("提示", "确定删除选中的" + count + "本书?", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, (o, position) -> {
            // Only position 0, the single entry of the other-buttons array, triggers removal.
            // RemoveBookRunnable is run directly on the calling thread, not started on a new one.
            if (position == 0) {
                new RemoveBookRunnable(this).run();
            }
        }).setCancelable(true).show();
    }

    /**
     * 删除选中的阅读记录（下载模式：删除本地文件）
     */
    void removeBook() {
        // The selection is read before anything changes; with none selected, nothing happens.
        List<String> ids = selectedIds();
        if (ids.isEmpty()) {
            return;
        }
        if (down) {
            // Downloads mode deletes each selected book's folder recursively, taking the folder as
            // the parent of its info location. It rewrites the store with only the unselected
            // entries, then leaves edit mode and reloads from that store.
            ArrayList<DownloadedBookInfo> infos = DownloadedBookInfo.readStoreInfo();
            ArrayList<DownloadedBookInfo> kept = new ArrayList<>();
            for (DownloadedBookInfo info : infos) {
                if (ids.contains(info.getBook_id())) {
                    deleteFiles(DownedBookFileUtil.downFileDirectoryInfoLocation(info.getBook_id()).getParentFile());
                } else {
                    kept.add(info);
                }
            }
            DownloadedBookInfo.writeStoreInfo(kept);
            setType_flag(2);
            loadData();
            return;
        }
        net_map.clear();
        // History removal sends every selected id in one request as a comma-joined list, for
        // example "12,40", along with type "2".
        net_map.put("book_id", TextUtils.join(",", ids));
        net_map.put("type", "2");
        RxRequestManager.getInstance().postUserDoRemoveBook(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // Only a code of 1 refreshes the screen; on any other code, the selection and edit
                // mode are kept.
                if (JSON.parseObject(body).getIntValue("code") == 1) {
                    ToastUtils.getInstance().showToast("删除成功");
                    setType_flag(2);
                    loadData();
                }
            }
        });
    }

    /**
     * Deletes depth-first: children go first because File.delete fails on a non-empty directory.
     * listFiles returns null for a plain file, which is then deleted directly.
     */
    private static void deleteFiles(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
        file.delete();
    }

    /**
     * Collects the book ids of items whose flag is 2, in list order, walking the whole list on
     * every call.
     */
    private List<String> selectedIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter().getItemCount(); i++) {
            if (getSelect(i) == 2) {
                ids.add(getBookId(i));
            }
        }
        return ids;
    }

    /**
     * Passes the selected count and the total item count to the BookShelfCollectFragment helper,
     * along with the delete-count text and the select-all image.
     */
    private void updateDeleteNum() {
        BookShelfCollectFragment.showDeleteNum(textSelectBookShelfDeleteNum, imagesSelectBookShelfAll, selectedIds().size(), adapter().getItemCount());
    }
}
