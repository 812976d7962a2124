/*
 * Reads a comic chapter by chapter inside one activity. After the chapter list loads,
 * openChapterAt checks the chosen chapter through doRead and shows the locked prompt when the
 * server refuses it. Otherwise loadImages fetches the page images and makes that chapter current.
 * chapters and current are shared by the pull gestures, the bottom previous/next/table buttons and
 * onResume, and these do nothing useful until the list and a first chapter have loaded. The screen
 * also offers reward buttons, collect and chase, comments, reporting and related books, each sent
 * with a fresh book_id map.
 */
package xs.weishuitang.book.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xs.weishuitang.book.MainActivity;
import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.activity.min.RechargeActivity;
import xs.weishuitang.book.adapter.ComicMayAlsoLikeyAdapter;
import xs.weishuitang.book.adapter.ComicReadAdapter;
import xs.weishuitang.book.adapter.ComicRewardAdapter;
import xs.weishuitang.book.adapter.ComicTablecCommentsAdapter;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.entitty.BookGetChapterListData;
import xs.weishuitang.book.entitty.BookGetLikeListData;
import xs.weishuitang.book.entitty.FictionData;
import xs.weishuitang.book.entitty.NewBookInfoData;
import xs.weishuitang.book.entitty.NewCommentData;
import xs.weishuitang.book.event.BookInfoRefreshEvent;
import xs.weishuitang.book.event.FinishEvent;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.view.dialog.RewardDialog;

/**
 * 漫画阅读页：extras book_id、number（章节号，字符串或整数）。
 * 章节列表 Textbook/getChapter，进入章节先经 Textbook/doRead（付费章节在此判定），
 * 再由 Textbook/getCartoonChapter 取本章图片；下拉上一话，上拉下一话。
 */
public class ComicReadContentActivity extends BaseActivity {

    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    LinearLayout linearMainTitleRight;
    ImageView imagesTopLeftBook;
    TextView textComicContentChapterTitle;
    ImageView imagesComicBackHall;
    RelativeLayout linearTopTitle;
    TextView textComicBottomOn;
    LinearLayout linearComicBottomOn;
    LinearLayout linearComicBottomTable;
    ImageView iconComicBottomCollect;
    TextView iconComicBottomCollectText;
    LinearLayout linearComicBottomCollect;
    LinearLayout linearComicBottomComments;
    TextView textComicBottomLast;
    LinearLayout linearComicBottomLast;
    LinearLayout linearComicContentBottom;
    TextView textMainTitleRight;
    RecyclerView recyclerComicReward;
    LinearLayout linearTopTitleTwo;
    LinearLayout linearChasingBooks;
    LinearLayout linearChasingReport;
    LinearLayout linearChasingBooksAll;
    LinearLayout linearImagesTopLeftBook;
    LinearLayout linearImagesComicBackHall;
    SmartRefreshLayout mSmartRefreshLayout;

    private String book_id;
    /**
     * Chapter number requested on entry; it is matched against the list to find the first chapter
     * to open.
     */
    private int number;
    /**
     * Index into chapters of the chapter on screen; -1 until loadImages succeeds for the first
     * time.
     */
    private int current = -1;
    /**
     * Null until Textbook/getChapter returns a non-empty list; openChapterAt does nothing before
     * then.
     */
    private ArrayList<BookGetChapterListData.ListBean> chapters;
    /**
     * Latest book details; may still be null when comments or the table are opened.
     */
    private NewBookInfoData bookInfo;

    private NestedScrollView scrollComicContent;
    private ComicReadAdapter readAdapter;
    private ComicRewardAdapter rewardAdapter;
    private ComicMayAlsoLikeyAdapter alsoLikeAdapter;
    private ComicTablecCommentsAdapter commentsAdapter;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_comic_read_content;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so BookInfoRefreshEvent reaches this
        // screen only while it exists.
        EventBus.getDefault().register(this);
        // 从目录进来时关掉目录页
        EventBus.getDefault().post(new FinishEvent());
        book_id = getIntent().getStringExtra("book_id");
        // number may arrive as a String or an int, so it is read as an Object and parsed from its
        // text. A missing or empty value becomes 0.
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("number");
        number = extra == null || TextUtils.isEmpty(extra.toString()) ? 0 : Integer.parseInt(extra.toString());
        // A value of 0 falls back to the locally saved read position, and if that is also 0, to
        // chapter 1.
        if (number == 0) {
            number = FictionAndComicDetailsActivity.getReadNumber(book_id);
        }
        if (number == 0) {
            number = 1;
        }

        scrollComicContent = findViewById(R.id.scroll_comic_content);
        RecyclerView recyclerContent = findViewById(R.id.recycler_comic_content);
        recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        readAdapter = new ComicReadAdapter(this);
        // Tapping any page image toggles the top and bottom bars.
        readAdapter.setOnItemClickListener((posttion, view) -> toggleBars());
        recyclerContent.setAdapter(readAdapter);

        rewardAdapter = new ComicRewardAdapter(this);
        // Reward amounts come from RewardDialog, so both places offer the same list; a tap sends
        // the reward at once.
        rewardAdapter.setData(RewardDialog.rewardAmounts());
        rewardAdapter.setOnItemClickListener((posttion, view) -> reward(posttion));
        recyclerComicReward.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerComicReward.setAdapter(rewardAdapter);

        RecyclerView recyclerAlsoLike = findViewById(R.id.recycler_comic_also_like);
        recyclerAlsoLike.setLayoutManager(new GridLayoutManager(this, 3));
        alsoLikeAdapter = new ComicMayAlsoLikeyAdapter(this);
        alsoLikeAdapter.setOnItemClickListener((posttion, view) -> {
            BookGetLikeListData.DataBean item = alsoLikeAdapter.getDataList().get(posttion);
            FictionAndComicDetailsActivity.skipToThe(this, item.getId(), item.getType());
        });
        recyclerAlsoLike.setAdapter(alsoLikeAdapter);

        RecyclerView recyclerComments = findViewById(R.id.recycler_comic_comments);
        recyclerComments.setLayoutManager(new LinearLayoutManager(this));
        commentsAdapter = new ComicTablecCommentsAdapter(this);
        recyclerComments.setAdapter(commentsAdapter);

        // The refresh and load-more animations end immediately. The gestures only act as
        // previous/next chapter triggers relative to current.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
            openChapterAt(current - 1, "已经是第一话了");
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore();
            openChapterAt(current + 1, "已经是最新一话了");
        });

        // If chapters are loaded but nothing is shown yet (current -1), previous gives index -2
        // and shows the first-chapter tip, while next gives index 0.
        linearComicBottomOn.setOnClickListener(v -> openChapterAt(current - 1, "已经是第一话了"));
        linearComicBottomLast.setOnClickListener(v -> openChapterAt(current + 1, "已经是最新一话了"));
        linearComicBottomTable.setOnClickListener(v -> openTable());
        linearComicBottomCollect.setOnClickListener(v -> collect(false));
        linearChasingBooks.setOnClickListener(v -> collect(true));
        linearComicBottomComments.setOnClickListener(v -> {
            Intent intent = new Intent(this, ToCommentActivity.class);
            intent.putExtra("book_id", book_id);
            if (bookInfo != null) {
                intent.putExtra("name", bookInfo.getData().getName());
                intent.putExtra("cover", bookInfo.getData().getCover());
            }
            startActivity(intent);
        });
        linearChasingReport.setOnClickListener(v -> {
            Intent intent = new Intent(this, BookReportActivity.class);
            intent.putExtra("book_id", book_id);
            startActivity(intent);
        });
        // Opens the book details with type "2", the type value this reader passes for its book
        // throughout.
        linearImagesTopLeftBook.setOnClickListener(v -> FictionAndComicDetailsActivity.skipToThe(this, book_id, "2"));
        // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity instance and drops the
        // screens above it instead of stacking a new one.
        linearImagesComicBackHall.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        });

        // The four loads run independently; only the chapter list leads to opening a chapter.
        loadBookInfo();
        loadChapterList();
        loadAlsoLike();
        loadComments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 写评论回来后刷新
        if (commentsAdapter != null && current >= 0) {
            // Skipped while current is -1, that is before any chapter has loaded, so only later
            // resumes reload the list.
            loadComments();
        }
    }

    /**
     * Builds a new map on each call, so keys added for one request (number, auto, money) never
     * leak into another.
     */
    private Map<String, String> bookMap() {
        Map<String, String> map = new HashMap<>();
        map.put("book_id", book_id);
        return map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Also posted by collect() in this class, so collecting here reloads this screen's own book
     * details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookInfoRefreshEvent(BookInfoRefreshEvent event) {
        loadBookInfo();
    }

    /**
     * Updates the title and the collect icon, and keeps the result in bookInfo for the comment and
     * table screens.
     */
    private void loadBookInfo() {
        FictionAndComicDetailsActivity.getBookInfo(this, book_id, data -> {
            bookInfo = data;
            textMainTitleCenter.setText(data.getData().getName());
            showCollect(data.getData().getIs_collect() == 1);
        });
    }

    private void loadChapterList() {
        RxRequestManager.getInstance().getBookGetChapterList(this, bookMap(), RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                BookGetChapterListData data = JSON.parseObject(body, BookGetChapterListData.class);
                // A missing or empty list, or a finishing activity, leaves chapters null, so
                // navigation stays inert.
                if (isFinishing() || data.getData() == null || data.getData().isEmpty()) {
                    return;
                }
                chapters = data.getData();
                // 读过即知道了章节数，清掉书架上的更新红点
                BaseApplication.getSharedHelper().savaBookTotalChapter(book_id, chapters.size());
                BaseApplication.getSharedHelper().savaBookShelfBookUpdateState(book_id, false);
                // Finds the list index whose chapter number equals number. If none match, index
                // stays 0 and the first chapter opens. For example, number 5 with chapters
                // numbered 1 to 10 gives index 4.
                int index = 0;
                for (int i = 0; i < chapters.size(); i++) {
                    if (chapters.get(i).getNumber() == number) {
                        index = i;
                    }
                }
                // endTip can be null here because index is always within the non-empty list.
                openChapterAt(index, null);
            }
        });
    }

    private void loadAlsoLike() {
        RxRequestManager.getInstance().getBookGetLikeList(this, bookMap(), RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                BookGetLikeListData data = JSON.parseObject(body, BookGetLikeListData.class);
                if (data.getData() != null && !isFinishing()) {
                    alsoLikeAdapter.setData(data.getData());
                }
            }
        });
    }

    private void loadComments() {
        RxRequestManager.getInstance().getBookGetNewComment(this, bookMap(), RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                NewCommentData data = JSON.parseObject(body, NewCommentData.class);
                if (data.getData() != null && data.getData().getList() != null && !isFinishing()) {
                    commentsAdapter.setData(data.getData().getList());
                }
            }
        });
    }

    /**
     * 打开目录中第 index 话：先经 doRead（付费章节在这里判定），再取本话图片
     */
    private void openChapterAt(final int index, String endTip) {
        // Calls made before the chapter list has loaded are dropped without a message.
        if (chapters == null) {
            return;
        }
        // Out-of-range indexes only show endTip; current and the displayed images stay unchanged.
        if (index < 0 || index >= chapters.size()) {
            ToastUtils.getInstance().showToast(endTip);
            return;
        }
        final BookGetChapterListData.ListBean bean = chapters.get(index);
        Map<String, String> map = bookMap();
        map.put("number", "" + bean.getNumber());
        RxRequestManager.getInstance().getBookDoRead(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                if (isFinishing()) {
                    return;
                }
                // Code 3 goes to nologin. Any other code except 1 is treated as a locked chapter;
                // the response data is passed on when it is a JSON object, and an empty object is
                // passed otherwise.
                JSONObject object = JSON.parseObject(body);
                int code = object.getIntValue("code");
                if (code == 3) {
                    nologin(object.getString("msg"));
                    return;
                }
                if (code != 1) {
                    Object data = object.get("data");
                    showLocked(index, bean, data instanceof JSONObject ? (JSONObject) data : new JSONObject(), object.getString("msg"));
                    return;
                }
                // Only code 1 goes on to fetch the images.
                loadImages(index, bean);
            }
        }, false);
    }

    private void loadImages(final int index, final BookGetChapterListData.ListBean bean) {
        Map<String, String> map = bookMap();
        map.put("number", "" + bean.getNumber());
        // The number sent is the chapter's own number, not its list index.
        RxRequestManager.getInstance().getNetData(this, "Textbook/getCartoonChapter", map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                if (isFinishing()) {
                    return;
                }
                if (object.getIntValue("code") == 3) {
                    nologin(object.getString("msg"));
                    return;
                }
                // current changes only here, after the images arrive, so a locked or failed
                // chapter leaves the previous one as the base for previous/next.
                current = index;
                // Expects data.images to be a JSON array of image strings; these replace the whole
                // page list.
                readAdapter.setData(object.getJSONObject("data").getJSONArray("images").toJavaList(String.class));
                // Scrolls the outer scroll view back to the top for the new chapter.
                scrollComicContent.scrollTo(0, 0);
                textComicContentChapterTitle.setText(bean.getName());
                // Previous/next labels are enabled by position: index 0 disables previous and the
                // last index disables next. The click handlers still show the end tips on their
                // own.
                textComicBottomOn.setEnabled(index > 0);
                textComicBottomLast.setEnabled(index < chapters.size() - 1);
                // Stores this chapter's number and name as read progress through
                // FictionAndComicDetailsActivity.
                FictionAndComicDetailsActivity.saveReadProgress(book_id, bean.getNumber(), 0, bean.getName());
            }
        });
    }

    private void showLocked(final int index, BookGetChapterListData.ListBean bean, JSONObject data, String msg) {
        // Hands the prompt to FictionReadContentActivity.showLocked with "本话" as the unit text;
        // its two actions are auto-buy and recharge.
        FictionReadContentActivity.showLocked(this, bean.getName(), "本话", data, msg, () -> autoBuy(index), this::toCharge);
    }

    private void toCharge() {
        Intent intent = new Intent(this, RechargeActivity.class);
        intent.putExtra("book_id", book_id);
        startActivity(intent);
    }

    /**
     * Turns on automatic purchase for this book with auto=1, then retries the same chapter through
     * doRead. Code 3 goes to nologin instead.
     */
    private void autoBuy(final int index) {
        Map<String, String> map = bookMap();
        map.put("auto", "1");
        RxRequestManager.getInstance().postUserSetAuto(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                if (JSON.parseObject(body).getIntValue("code") == 3) {
                    nologin(null);
                    return;
                }
                openChapterAt(index, null);
            }
        });
    }

    /**
     * Needs a loaded list and a displayed chapter. The table receives the current chapter's number
     * and bookInfo, which may still be null, and this reader then closes itself.
     */
    private void openTable() {
        if (chapters == null || current < 0) {
            return;
        }
        FictionAndComicDetailsActivity.skipToTable(this, book_id, "2", chapters.get(current).getNumber(), bookInfo);
        finish();
    }

    /**
     * Textbook/doCollect 加入或移出书架；追更只在还没收藏时加入
     */
    private void collect(boolean chase) {
        // Without a token, nothing is sent and nologin is called with a prompt.
        if (TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            nologin("您尚未登录，是否前往登录？");
            return;
        }
        // The collect icon's selected state mirrors whether the book is on the shelf, so chasing
        // an already collected book only shows a toast and never removes it.
        if (chase && iconComicBottomCollect.isSelected()) {
            ToastUtils.getInstance().showToast("已追更，更新后书架会提醒您");
            return;
        }
        // doCollect toggles the shelf state, and a callback value of 1 means the book is now
        // collected. The refresh event then also reloads this screen's book info.
        FictionAndComicDetailsActivity.doCollect(this, book_id, isCollect -> {
            showCollect(isCollect == 1);
            EventBus.getDefault().post(new BookInfoRefreshEvent());
        });
    }

    private void showCollect(boolean collected) {
        iconComicBottomCollect.setSelected(collected);
        iconComicBottomCollectText.setText(collected ? "已收藏" : "收藏");
    }

    /**
     * 打赏所选金额（元），书币不足时服务端提示，并与打赏弹框一样转去充值
     */
    private void reward(int position) {
        // Negative positions from the click listener are ignored.
        if (position < 0) {
            return;
        }
        if (TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            nologin("您尚未登录，是否前往登录？");
            return;
        }
        List<FictionData> amounts = rewardAdapter.getDataList();
        for (int i = 0; i < amounts.size(); i++) {
            // Marks the tapped amount with 2 and the rest with 1 so the grid shows the selection.
            amounts.get(i).setFalg(i == position ? 2 : 1);
        }
        rewardAdapter.notifyDataSetChanged();
        Map<String, String> map = bookMap();
        // The amount sent is the item's name text, as supplied by RewardDialog.rewardAmounts.
        map.put("money", amounts.get(position).getName());
        RxRequestManager.getInstance().postChargeDoReward(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                if (object.getIntValue("code") == 3) {
                    nologin(null);
                    return;
                }
                // The server message is shown for every code except 3; code 2 also opens recharge.
                ToastUtils.getInstance().showToast(object.getString("msg"));
                if (object.getIntValue("code") == 2) {
                    toCharge();
                }
            }
        }, false);
    }

    /**
     * 点图片显示/隐藏顶部与底部栏
     */
    private void toggleBars() {
        // The new visibility is derived from the bottom bar and applied to both bars, which keeps
        // them in step even if only one had changed.
        int visibility = linearComicContentBottom.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        linearTopTitle.setVisibility(visibility);
        linearComicContentBottom.setVisibility(visibility);
    }
}
