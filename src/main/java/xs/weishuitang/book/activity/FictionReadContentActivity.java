/*
 * Runs a paged novel reader: the chapter list, or the one stored for offline use, picks the
 * chapter; each opening passes doRead, then a cached per-source text file or a downloaded one goes
 * to the PageFactory singleton for paging onto mPageWidget. PageWidget reports turns through
 * prePage/nextPage, and PageFactory's Listener callbacks report crossings into neighbouring
 * chapters, which save progress and preload the next neighbour. The static attached field marks
 * which reader owns the shared engine, so onResume rebinds and reopens savedIndex/savedPage after
 * another reader used it. Auto-buy, ad pacing, read-aloud, source switching and reading time share
 * this state.
 */
package xs.weishuitang.book.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import book_reader.config.Config;
import book_reader.util.BrightnessUtil;
import book_reader.util.CommonUtil;
import book_reader.util.PageFactory;
import book_reader.util.TxtChapter;
import book_reader.view.PageWidget;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.coorchice.library.SuperTextView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xs.weishuitang.book.DownedBookFileUtil;
import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.activity.min.RechargeActivity;
import xs.weishuitang.book.activity.min.RmdMoreActivity;
import xs.weishuitang.book.adapter.AdvRecommendBookListAdapter;
import xs.weishuitang.book.adapter.SeedListAdapter;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.entitty.AdvRecommendBookListData;
import xs.weishuitang.book.entitty.BookGetChapterListData;
import xs.weishuitang.book.entitty.BookReadScheduleData;
import xs.weishuitang.book.entitty.NewBookInfoData;
import xs.weishuitang.book.entitty.SeedListData;
import xs.weishuitang.book.entitty.VoiceListData;
import xs.weishuitang.book.event.BookInfoRefreshEvent;
import xs.weishuitang.book.event.FinishEvent;
import xs.weishuitang.book.event.SeedEvent;
import xs.weishuitang.book.event.ToCharge;
import xs.weishuitang.book.fragment.FictionAndComicDetailsFragment;
import xs.weishuitang.book.inteface.ReaderSettings;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.view.dialog.ReadAloudSettingDialog;
import xs.weishuitang.book.view.dialog.ReadSettingDialog;

/**
 * 小说阅读页：extras book_id、number（章节号，字符串或整数）。
 * 章节列表 Textbook/getChapter，进入章节先经 Textbook/doRead（付费章节在此判定），
 * 正文由章节 src 经 getChpUrl 取回存成文件交给 PageFactory 排版。
 */
public class FictionReadContentActivity extends BaseActivity implements PageFactory.Listener, PageWidget.TouchListener, ReaderSettings {

    /** 每翻这么多页插一次全屏广告 */
    static final int AD_PAGE_INTERVAL = 5;
    /** 激励视频换来的免广告时长 */
    static final long FREE_AD_TIME = 20 * 60 * 1000L;

    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    TextView downNovelTextView;
    LinearLayout fictionReadBottom;
    TextView textPreviousChapter;
    TextView textNextChapter;
    LinearLayout linearTopTitleTwo;
    PageWidget mPageWidget;
    TextView mTextTableOfContents;
    LinearLayout mLinearTableOfContents;
    View mTopContainer;
    View mTipContainer;
    RelativeLayout mRootView;
    TextView settingsTextView;
    ImageView otherPopIv;
    FrameLayout fictionReadAd;
    ImageView imageNight;
    TextView textNight;
    SeekBar seekbarChapter;
    ImageView imageCollect;
    TextView tvRecommendSwitch;
    MyRecyclerView recyclerRecommend;
    LinearLayout llRecommend;
    SuperTextView mTvDataReload;
    LinearLayout mLlNoData;

    private String book_id;
    /**
     * A chapter number as the server numbers chapters, not a list position; indexOfNumber turns it
     * into an index into chapters.
     */
    private int number;
    /**
     * Page inside the starting chapter; used only if number is found in the chapter list.
     */
    private int startPage;
    /**
     * Current source; sent with requests through bookMap and used as a prefix in local chapter
     * file names.
     */
    private String seed;
    private ArrayList<BookGetChapterListData.ListBean> chapters;
    private PageFactory pageFactory;
    private NewBookInfoData bookInfo;
    /**
     * Last auto flag the server reported, 1 meaning on; the title-right button requests the
     * opposite value.
     */
    private int autoBuy;

    private AdvRecommendBookListAdapter recommendAdapter;
    /**
     * Starts at 1 and only grows; each switch tap asks for the next page of recommendations.
     */
    private int recommendPage = 1;

    private TextToSpeech textToSpeech;
    /**
     * Set by the engine's init callback; until it is true, speakPending keeps the text waiting.
     */
    private boolean ttsReady;
    /**
     * Volatile because the progress listener's onDone and onError clear it, besides main-thread
     * writes.
     */
    private volatile boolean speaking;
    /**
     * Text waiting for the engine to become ready; set to null once handed to speak, so it is
     * never spoken twice.
     */
    private String pendingSpeech;
    private Bundle speechParams;

    /**
     * 0 means no reading session is open; onResume starts one and addReadTime closes it.
     */
    private long readTimeStart;
    /**
     * True only after this instance opened a chapter in PageFactory; isOpen also requires the
     * engine to be in FINISH status.
     */
    private boolean opened;
    /**
     * Last position passed to saveProgress, used to reopen the same spot when this reader takes
     * the engine back.
     */
    private int savedIndex;
    private int savedPage;

    /** 翻页引擎是单例，同一时刻只接在一个阅读页上 */
    private static FictionReadContentActivity attached;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_fiction_read_content;
    }

    @Override
    protected void initData() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registered before the FinishEvent post below, so the SeedEvent and BookInfoRefreshEvent
        // subscribers are active from the start.
        EventBus.getDefault().register(this);
        // 从目录进来时关掉目录页
        EventBus.getDefault().post(new FinishEvent());
        book_id = getIntent().getStringExtra("book_id");
        // book_id must already be set here: the seed, readStartPosition and every bookMap call are
        // keyed by it.
        seed = BaseApplication.getSharedHelper().getBookSeed(book_id);
        readStartPosition();

        // Config is created before the page factory and before every Config.getInstance() read
        // below.
        Config.createConfig(this);
        pageFactory = PageFactory.createPageFactory(this);
        pageFactory.setPageWidget(mPageWidget);
        pageFactory.setListener(this);
        // Claims the shared engine for this reader right after wiring widget and listener to it.
        attached = this;
        mPageWidget.setPageMode(Config.getInstance().getPageMode());
        mPageWidget.setTouchListener(this);

        String brightness = BaseApplication.getSharedHelper().getValue("readSetting_brightness");
        if (!TextUtils.isEmpty(brightness)) {
            // The brightness is stored as a string and only applied when present; otherwise the
            // window keeps its current brightness.
            BrightnessUtil.setBrightness(this, Integer.parseInt(brightness));
        }
        // TTAdExpressActivity 按这个值取背景
        if (TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("book_read_color"))) {
            BaseApplication.getSharedHelper().setValue("book_read_color", "" + Config.getInstance().getBookBgType());
        }
        // Only sets the night button's icon and label from the stored mode.
        showNight(Config.getInstance().getDayOrNight());
        // Tapping the tip area toggles the menus the same way a center tap on the page does.
        mTipContainer.setOnClickListener(v -> center());

        seekbarChapter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Opens the chapter only when the thumb is released, at page 0; progress equals
                // the list index because the max is set to size - 1.
                openChapterAt(seekBar.getProgress(), 0);
            }
        });

        recommendAdapter = new AdvRecommendBookListAdapter();
        recyclerRecommend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            AdvRecommendBookListData.DataDTO item = recommendAdapter.getItem(position);
            // Opens the chosen book's detail screen using its id and type.
            FictionAndComicDetailsActivity.skipToThe(this, item.getId(), item.getType());
        });

        // These three requests run independently; only the chapter list leads to opening a
        // chapter.
        getTimeOut();
        loadBookInfo();
        loadChapterList();
    }

    /**
     * 章节号取 extra number（推送传字符串，其它页面也可能传整数），没有时取本地进度；
     * 与本地进度同一章时接着上次的页
     */
    private void readStartPosition() {
        // Bundle.get returns an Object, so calling toString() accepts both a String and an Integer
        // extra.
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("number");
        number = 0;
        if (extra != null && !TextUtils.isEmpty(extra.toString())) {
            number = Integer.parseInt(extra.toString());
        }
        String schedule = BaseApplication.getSharedHelper().getBookReadingschedule(book_id);
        if (!TextUtils.isEmpty(schedule)) {
            BookReadScheduleData data = JSON.parseObject(schedule, BookReadScheduleData.class);
            // Stored progress wins when no chapter was passed or the same one was: extra "12" with
            // stored chapter 12 page 3 gives number 12, page 3; stored chapter 5 gives number 12,
            // page 0.
            if (number == 0 || number == data.getChapterIndex()) {
                number = data.getChapterIndex();
                startPage = data.getChapterPage();
            }
        }
        if (number == 0) {
            // With neither an extra nor stored progress, reading starts at chapter number 1.
            number = 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds only when another reader took the engine and this one had already opened a
        // chapter; before that, showChapters opens the first one.
        if (attached != this && opened) {
            // 引擎被另一个阅读页用过，接回来并重开本页的章节
            attached = this;
            pageFactory.setPageWidget(mPageWidget);
            pageFactory.setListener(this);
            // Cleared so isOpen stays false until the reopened chapter arrives and sets it again.
            opened = false;
            openChapterAt(savedIndex, savedPage);
        }
        attached = this;
        readTimeStart = System.currentTimeMillis();
        // The session start is also stored under START_READ_TIME.
        BaseApplication.getSharedHelper().setValue(BaseApplication.START_READ_TIME, "" + readTimeStart);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Progress is saved before reading time is added; both run on every pause.
        saveProgress();
        addReadTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only the current owner clears the engine, so closing an older reader leaves a newer
        // reader's pages intact.
        if (attached == this) {
            attached = null;
            pageFactory.clear();
        }
        if (textToSpeech != null) {
            // The TTS engine is created on first use, so it is shut down only if it exists.
            textToSpeech.shutdown();
        }
    }

    // ---------------------------------------------------------------- 网络

    private Map<String, String> bookMap() {
        // A fresh map per call, so callers can add keys like number without affecting other
        // requests.
        Map<String, String> map = new HashMap<>();
        map.put("book_id", book_id);
        // seed is omitted when empty, so a book without a chosen source sends only book_id.
        if (!TextUtils.isEmpty(seed)) {
            map.put("seed", seed);
        }
        return map;
    }

    private void getTimeOut() {
        RxRequestManager.getInstance().getTimeOut(this, new HashMap<>(), RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject data = JSON.parseObject(body).getJSONObject("data");
                // Only a positive time_out is saved; a missing data object or a value of 0 keeps
                // the stored one.
                if (data != null && data.getIntValue("time_out") > 0) {
                    BaseApplication.getSharedHelper().savaTimeOut(data.getIntValue("time_out"));
                }
            }
        });
    }

    private void loadBookInfo() {
        FictionAndComicDetailsActivity.getBookInfo(this, book_id, data -> {
            bookInfo = data;
            // The title and collect state come from the shared detail loader; bookInfo is later
            // passed to the table of contents.
            textMainTitleCenter.setText(data.getData().getName());
            imageCollect.setSelected(data.getData().getIs_collect() == 1);
        });
    }

    private void loadChapterList() {
        RxRequestManager.getInstance().getBookGetChapterList(this, bookMap(), RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                BookGetChapterListData data = JSON.parseObject(body, BookGetChapterListData.class);
                // Parsing runs first, then a finishing screen drops the reply before any view or
                // stored state is touched.
                if (isFinishing()) {
                    return;
                }
                if (data.getData() == null || data.getData().isEmpty()) {
                    showNoData();
                    return;
                }
                // Records the chapter count and clears the book's shelf update flag now that the
                // list has been fetched.
                BaseApplication.getSharedHelper().savaBookTotalChapter(book_id, data.getData().size());
                BaseApplication.getSharedHelper().savaBookShelfBookUpdateState(book_id, false);
                showChapters(data.getData());
            }

            @Override
            public void onNetError() {
                // 离线时用下载时存下的章节列表
                ArrayList<BookGetChapterListData.ListBean> stored = BookGetChapterListData.isDirectoryExist(book_id)
                        ? BookGetChapterListData.readStoreInfo(book_id) : new ArrayList<>();
                if (stored.isEmpty()) {
                    showNoData();
                } else if (!isFinishing()) {
                    showChapters(stored);
                }
            }
        });
    }

    private void showChapters(ArrayList<BookGetChapterListData.ListBean> list) {
        chapters = list;
        // Setting max to size - 1 makes seekbar progress equal a list index: 50 chapters give
        // progress 0 to 49.
        seekbarChapter.setMax(chapters.size() - 1);
        int index = indexOfNumber(number);
        // An unknown number opens the first entry at page 0, dropping startPage; numbers 1 to 50
        // with number 12 give index 11 at startPage.
        openChapterAt(index < 0 ? 0 : index, index < 0 ? 0 : startPage);
    }

    private int indexOfNumber(int chapterNumber) {
        // Linear scan returning the first match; -1 when chapters is null or no entry has that
        // number.
        for (int i = 0; chapters != null && i < chapters.size(); i++) {
            if (chapters.get(i).getNumber() == chapterNumber) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 打开目录中第 index 章的第 page 页：先经 doRead（付费章节在这里判定），再取正文
     */
    private void openChapterAt(int index, int page) {
        // Calls from the seekbar, flips or reload before the list loads or out of range do
        // nothing.
        if (chapters == null || index < 0 || index >= chapters.size()) {
            return;
        }
        final BookGetChapterListData.ListBean bean = chapters.get(index);
        // Both panels are hidden before the request, so a stale no-data or recommend panel does
        // not cover the new chapter.
        mLlNoData.setVisibility(View.GONE);
        llRecommend.setVisibility(View.GONE);
        Map<String, String> map = bookMap();
        map.put("number", "" + bean.getNumber());
        RxRequestManager.getInstance().getBookDoRead(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // readable may show a dialog or update src as a side effect; text is loaded only
                // when it returns true.
                if (!isFinishing() && readable(body, index)) {
                    loadChapterText(index, page, true);
                }
            }

            @Override
            public void onNetError() {
                // 离线时只打开本用户可读且已存在本地的章节
                if (canRead(bean) && chapterFile(bean).exists()) {
                    onChapterText(index, page, true, chapterFile(bean));
                } else {
                    showNoData();
                }
            }
        }, false);
    }

    /**
     * doRead 的回答：未登录时提示登录，付费未购时弹购买/充值框，都返回 false；可读时记下 src
     */
    private boolean readable(String body, int index) {
        JSONObject object = JSON.parseObject(body);
        // data may be missing or not an object; an empty JSONObject lets the getIntValue calls
        // below return 0.
        Object dataValue = object.get("data");
        JSONObject data = dataValue instanceof JSONObject ? (JSONObject) dataValue : new JSONObject();
        int code = object.getIntValue("code");
        if (code == 3) {
            nologin(object.getString("msg"));
            return false;
        }
        // The auto flag is shown from every reply except code 3, including replies for locked
        // chapters.
        showAutoBuy(data.getIntValue("auto"));
        if (code != 1) {
            showLocked(index, chapters.get(index), data, object.getString("msg"));
            return false;
        }
        // src is only overwritten when the reply has one, so an empty value keeps the list's src.
        if (!TextUtils.isEmpty(data.getString("src"))) {
            chapters.get(index).setSrc(data.getString("src"));
        }
        return true;
    }

    /**
     * 章节列表里本用户可读：免费，或列表给了 src（付费未购的章节 src 为空）
     */
    private static boolean canRead(BookGetChapterListData.ListBean bean) {
        // Money 0 means free; money 10 with an empty src gives false, with a non-empty src true.
        return bean.getMoney() <= 0 || !TextUtils.isEmpty(bean.getSrc());
    }

    private File chapterFile(BookGetChapterListData.ListBean bean) {
        File dir = DownedBookFileUtil.downFileDirectoryInfoLocation(book_id).getParentFile();
        // Files sit next to the book's download info, named number.txt or seed_number.txt, so each
        // source keeps its own copies.
        return new File(dir, (TextUtils.isEmpty(seed) ? "" : seed + "_") + bean.getNumber() + ".txt");
    }

    /**
     * 正文已在本地（读过或下载过）时直接用，否则按 src 取回写成文件。open 为 false 时只预加载为相邻章节
     */
    private void loadChapterText(final int index, final int page, final boolean open) {
        final BookGetChapterListData.ListBean bean = chapters.get(index);
        final File file = chapterFile(bean);
        // Text read or downloaded earlier is reused with no request, whether for opening or
        // preloading.
        if (file.exists()) {
            onChapterText(index, page, open, file);
            return;
        }
        // Without a file or a src there is nothing to fetch; only a real opening shows the no-data
        // view.
        if (TextUtils.isEmpty(bean.getSrc())) {
            if (open) {
                showNoData();
            }
            return;
        }
        RxRequestManager.getInstance().getChpUrl(this, bean.getSrc(), "", RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // Drops the reply if the screen is closing or the list was replaced meanwhile, as
                // after a source switch; the check compares the bean object itself.
                if (isFinishing() || chapters == null || index >= chapters.size() || chapters.get(index) != bean) {
                    return;
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    // A failed write deletes the partial file, because any existing file is later
                    // taken as complete cached text.
                    file.delete();
                    if (open) {
                        showNoData();
                    }
                    return;
                }
                onChapterText(index, page, open, file);
            }

            @Override
            public void onNetError() {
                if (open) {
                    showNoData();
                }
            }
        });
    }

    private void onChapterText(int index, int page, boolean open, File file) {
        TxtChapter txtChapter = new TxtChapter(file.getAbsolutePath(), chapters.get(index).getName(), index, page);
        if (!open) {
            // A preloaded chapter is attached only if it is still next to or before the engine's
            // current chapter; otherwise it is dropped.
            if (index == pageFactory.getCurrentCharter() + 1) {
                pageFactory.openNextChapter(txtChapter);
            } else if (index == pageFactory.getCurrentCharter() - 1) {
                pageFactory.openPreChapter(txtChapter);
            }
            return;
        }
        // opened is set before openChapter so that isOpen can become true once the engine
        // finishes.
        opened = true;
        pageFactory.openChapter(txtChapter);
        seekbarChapter.setProgress(index);
        // Saving here also stores savedIndex and savedPage for a later reattach.
        saveProgress(index, page);
        preload(index + 1);
        preload(index - 1);
    }

    /**
     * 相邻章节只在本用户可读时预先排版（本地文件或 src），付费未购的章节翻到时再走 doRead
     */
    private void preload(int index) {
        // A neighbour is preloaded only if the user may read it and its text is on disk or has a
        // src; locked chapters wait for doRead.
        if (chapters != null && index >= 0 && index < chapters.size() && canRead(chapters.get(index))
                && (chapterFile(chapters.get(index)).exists() || !TextUtils.isEmpty(chapters.get(index).getSrc()))) {
            loadChapterText(index, 0, false);
        }
    }

    /**
     * 当前章节变了：更新目录进度条、保存并上报进度
     */
    private void onChapterChanged(int index) {
        seekbarChapter.setProgress(index);
        // The page comes from the engine, so moving into a chapter saves the page it is actually
        // on.
        saveProgress(index, pageFactory.getCurrentCharterPage());
    }

    /**
     * Runs doRead for a chapter reached by paging through preloaded text, so the server still gets
     * the call and a locked reply still shows the purchase dialog.
     */
    private void reportRead(int index) {
        Map<String, String> map = bookMap();
        map.put("number", "" + chapters.get(index).getNumber());
        RxRequestManager.getInstance().getBookDoRead(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                if (!isFinishing()) {
                    readable(body, index);
                }
            }
        }, false);
    }

    /**
     * PageFactory 是单例，其状态可能还是上一个阅读页留下的，所以还要本页已打开过章节
     */
    private boolean isOpen() {
        return opened && PageFactory.getStatus() == PageFactory.Status.FINISH;
    }

    private void saveProgress() {
        // Skipped until a chapter is open in this reader, so a foreign engine state is never saved
        // under this book.
        if (isOpen()) {
            saveProgress(pageFactory.getCurrentCharter(), pageFactory.getCurrentCharterPage());
        }
    }

    private void saveProgress(int index, int page) {
        // Indexes outside the list are ignored; the stored progress keeps the chapter number, not
        // the index.
        if (index < 0 || index >= chapters.size()) {
            return;
        }
        savedIndex = index;
        savedPage = page;
        FictionAndComicDetailsActivity.saveReadProgress(book_id, chapters.get(index).getNumber(), page, chapters.get(index).getName());
    }

    private void showNoData() {
        mLlNoData.setVisibility(View.VISIBLE);
    }

    private void showAutoBuy(int auto) {
        autoBuy = auto;
        // Only the label changes; the next toggle reads autoBuy.
        textMainTitleRight.setText(auto == 1 ? "自动购买:开" : "自动购买:关");
    }

    private void showLocked(final int index, BookGetChapterListData.ListBean bean, JSONObject data, String msg) {
        // The auto-buy choice turns auto on and, once the server confirms, reopens the chapter at
        // page 0.
        showLocked(this, bean.getName(), "本章", data, msg, () -> setAutoBuy(1, () -> openChapterAt(index, 0)), this::toCharge);
    }

    /**
     * 付费章节（unit：本章/本话）：余额够时可开启自动购买后再打开，不够时去充值
     */
    static void showLocked(Activity activity, String title, String unit, JSONObject data, String msg, Runnable autoBuy, Runnable charge) {
        // Missing values read as 0, so a reply without money offers auto-buy: money 30 with coin
        // 20 offers charging, coin 30 offers auto-buy.
        int money = data.getIntValue("money");
        int coin = data.getIntValue("coin");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg + "：" + unit + "需要" + money + "书币，当前余额" + coin + "书币")
                .setNegativeButton("取消", null);
        if (coin >= money) {
            builder.setPositiveButton("自动购买并阅读", (dialog, which) -> autoBuy.run());
        } else {
            builder.setPositiveButton("去充值", (dialog, which) -> charge.run());
        }
        builder.show();
    }

    private void toCharge() {
        // With a ToCharge subscriber registered the event is posted; otherwise the recharge screen
        // is started with book_id.
        if (EventBus.getDefault().hasSubscriberForEvent(ToCharge.class)) {
            EventBus.getDefault().post(new ToCharge());
        } else {
            Intent intent = new Intent(this, RechargeActivity.class);
            intent.putExtra("book_id", book_id);
            startActivity(intent);
        }
    }

    private void setAutoBuy(int auto, Runnable done) {
        Map<String, String> map = new HashMap<>();
        map.put("auto", "" + auto);
        map.put("book_id", book_id);
        RxRequestManager.getInstance().postUserSetAuto(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                // Code 3 goes to nologin, and done is not run.
                if (object.getIntValue("code") == 3) {
                    nologin(null);
                    return;
                }
                // The label follows the server's auto value, not the requested one; done runs only
                // after this.
                showAutoBuy(object.getJSONObject("data").getIntValue("auto"));
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    // ---------------------------------------------------------------- 翻页

    @Override
    public void center() {
        // Visibility of the top bar decides for all three views, so they always show or hide
        // together.
        boolean show = mTopContainer.getVisibility() != View.VISIBLE;
        mTopContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        fictionReadBottom.setVisibility(show ? View.VISIBLE : View.GONE);
        mTipContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public Boolean prePage() {
        // A backward turn while recommendations show only hides the panel and does not move a
        // page.
        if (llRecommend.getVisibility() == View.VISIBLE) {
            llRecommend.setVisibility(View.GONE);
            return false;
        }
        if (!isOpen()) {
            return false;
        }
        pageFactory.prePage();
        // prePage is asked first; if the engine is then on the first page, the widget gets false
        // and no turn is counted.
        if (pageFactory.isfirstPage()) {
            return false;
        }
        onPageTurned();
        return true;
    }

    @Override
    public Boolean nextPage() {
        // Forward turns are blocked while the recommend panel covers the page.
        if (!isOpen() || llRecommend.getVisibility() == View.VISIBLE) {
            return false;
        }
        pageFactory.nextPage();
        // If the engine is on the last page after nextPage, the widget gets false and no turn is
        // counted.
        if (pageFactory.islastPage()) {
            return false;
        }
        onPageTurned();
        return true;
    }

    @Override
    public void cancel() {
        pageFactory.cancelPage();
    }

    /**
     * 记进度；累计翻页数，每 AD_PAGE_INTERVAL 页插一次全屏广告（会员或免广告时段内不插）
     */
    private void onPageTurned() {
        saveProgress();
        String turned = BaseApplication.getSharedHelper().getValue(BaseApplication.TURN_PAGE);
        // The stored counter grows by one per counted turn: turns 1 to 4 are saved, the fifth
        // resets it to 0 and may open an ad.
        int turnPage = (TextUtils.isEmpty(turned) ? 0 : Integer.parseInt(turned)) + 1;
        if (turnPage < AD_PAGE_INTERVAL) {
            BaseApplication.getSharedHelper().setValue(BaseApplication.TURN_PAGE, "" + turnPage);
            return;
        }
        BaseApplication.getSharedHelper().setValue(BaseApplication.TURN_PAGE, "0");
        String freeStart = BaseApplication.getSharedHelper().getValue(BaseApplication.FREE_TIME_START);
        // free holds while less than FREE_AD_TIME has passed since FREE_TIME_START, for example 10
        // minutes into a 20 minute window.
        boolean free = !TextUtils.isEmpty(freeStart) && System.currentTimeMillis() - Long.parseLong(freeStart) < FREE_AD_TIME;
        // the stored VIP flag counts only for a logged-in user (an expired login clears the token only)
        boolean vip = "1".equals(BaseApplication.getSharedHelper().getValue(BaseApplication.IS_VIP))
                && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken());
        if (!free && !vip) {
            // The ad screen opens only when neither free time nor VIP applies; the counter has
            // already been reset either way.
            startActivity(new Intent(this, TTAdExpressActivity.class));
        }
    }

    @Override
    public void flipWhenFirstPage(int index) {
        if (index > 0) {
            // The previous chapter opens at page 0, through doRead like any other opening.
            openChapterAt(index - 1, 0);
        } else {
            ToastUtils.getInstance().showToast("已经是第一章了");
        }
    }

    @Override
    public void flipWhenLastPage(int index) {
        if (chapters != null && index + 1 < chapters.size()) {
            openChapterAt(index + 1, 0);
        } else {
            // After the last chapter, recommendations replace further paging.
            llRecommend.setVisibility(View.VISIBLE);
            loadRecommend();
        }
    }

    @Override
    public void preLoadNextChapter(int chapterIndex) {
        // chapterIndex is the chapter to fetch; the one just entered is one before it, so 5
        // reports and saves index 4 and preloads 5.
        reportRead(chapterIndex - 1);
        onChapterChanged(chapterIndex - 1);
        preload(chapterIndex);
    }

    @Override
    public void preLoadPreChapter(int chapterIndex) {
        // Mirror of the next-chapter case: 3 reports and saves index 4 and preloads 3.
        reportRead(chapterIndex + 1);
        onChapterChanged(chapterIndex + 1);
        preload(chapterIndex);
    }

    // ---------------------------------------------------------------- 设置

    @Override
    public void setPageMode(int pageMode) {
        Config.getInstance().setPageMode(pageMode);
        // Saved in Config and applied to the widget at once.
        mPageWidget.setPageMode(pageMode);
    }

    @Override
    public void updateColor(int bgRes) {
        Config.getInstance().setBookBg(bgRes);
        BaseApplication.getSharedHelper().setValue("book_read_color", "" + bgRes);
        // Picking a background also turns night mode off, both in Config and on the button.
        Config.getInstance().setDayOrNight(false);
        showNight(false);
        if (isOpen()) {
            // The engine repaints only once a chapter is open here; otherwise only Config holds
            // the new background.
            pageFactory.changeBookBg(bgRes);
        }
    }

    @Override
    public void setFont(int size) {
        // One step is 2sp in pixels, so at a scale factor of 3 a size of 48px becomes 42 or 54
        // before clamping.
        float step = CommonUtil.sp2px(this, 2);
        float fontSize = Config.getInstance().getFontSize() + (size == ReadSettingDialog.FONT_CONFIG_REDUCTION ? -step : step);
        // The result is clamped between the reading_min_text_size and reading_max_text_size
        // dimensions.
        fontSize = Math.max(getResources().getDimension(R.dimen.reading_min_text_size),
                Math.min(getResources().getDimension(R.dimen.reading_max_text_size), fontSize));
        if (isOpen()) {
            pageFactory.changeFontSize((int) fontSize);
        } else {
            // Without an open chapter, only Config is updated, so the next opened chapter uses the
            // size.
            Config.getInstance().setFontSize(fontSize);
        }
    }

    private void showNight(boolean night) {
        imageNight.setSelected(night);
        textNight.setText(night ? "日间" : "夜间");
    }

    // ---------------------------------------------------------------- 朗读

    private VoiceListData.DataDTO readAloudSetting() {
        String setting = BaseApplication.getSharedHelper().getReadAloudSetting();
        // Returns null when no voice was ever saved, so no voice key is sent.
        return TextUtils.isEmpty(setting) ? null : JSON.parseObject(setting, VoiceListData.DataDTO.class);
    }

    private void readAloud() {
        // A second tap while speaking stops the engine and drops waiting text, without any
        // request.
        if (speaking) {
            speaking = false;
            pendingSpeech = null;
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
            ToastUtils.getInstance().showToast("已停止朗读");
            return;
        }
        if (!isOpen()) {
            return;
        }
        // Text is taken before the request, so what is spoken is what was shown when tapped.
        final String content = pageFactory.getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Map<String, String> map = bookMap();
        map.put("number", "" + chapters.get(pageFactory.getCurrentCharter()).getNumber());
        VoiceListData.DataDTO voice = readAloudSetting();
        if (voice != null) {
            map.put("voice", voice.getVoice());
        }
        RxRequestManager.getInstance().doVoiceAi(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                if (object.getIntValue("code") == 3) {
                    nologin(null);
                    return;
                }
                JSONObject data = object.getJSONObject("data");
                // The server reply only supplies pitch and speed; the text itself is spoken by the
                // local engine.
                speak(content, data.getFloatValue("pitch"), data.getFloatValue("speed"));
            }
        });
    }

    /**
     * 音调、语速按引擎参数 "pitch"、"rate"（百分比）随每次朗读传入
     */
    private void speak(String content, float pitch, float speed) {
        speaking = true;
        pendingSpeech = content;
        speechParams = new Bundle();
        // Non-positive values fall back to 1: pitch 1.2 becomes 120, pitch 0 becomes 100.
        speechParams.putInt("pitch", (int) ((pitch > 0 ? pitch : 1f) * 100));
        speechParams.putInt("rate", (int) ((speed > 0 ? speed : 1f) * 100));
        if (textToSpeech == null) {
            // The engine is created once and reused; its init callback speaks whatever is still
            // waiting.
            textToSpeech = new TextToSpeech(this, status -> {
                ttsReady = status == TextToSpeech.SUCCESS;
                speakPending();
            });
            textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    speaking = false;
                }

                @Override
                public void onError(String utteranceId) {
                    speaking = false;
                }
            });
        }
        // Before init finishes this call does nothing and the init callback does the speaking;
        // after that it speaks at once.
        speakPending();
    }

    private void speakPending() {
        if (ttsReady && pendingSpeech != null) {
            // QUEUE_FLUSH drops anything still being spoken, so a new request replaces the old
            // speech.
            textToSpeech.speak(pendingSpeech, TextToSpeech.QUEUE_FLUSH, speechParams, "read_aloud");
            pendingSpeech = null;
        }
    }

    private void showVoiceSettings() {
        RxRequestManager.getInstance().getVoiceList(this, new HashMap<>(), RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                VoiceListData voiceListData = JSON.parseObject(body, VoiceListData.class);
                if (voiceListData.getData() == null || voiceListData.getData().isEmpty() || isFinishing()) {
                    return;
                }
                VoiceListData.DataDTO current = readAloudSetting();
                ReadAloudSettingDialog dialog = new ReadAloudSettingDialog(FictionReadContentActivity.this, voiceListData,
                        current == null ? voiceListData.getData().get(0) : current);
                dialog.setOnVoiceChangeListener(item -> {
                    BaseApplication.getSharedHelper().savaReadAloudSetting(JSON.toJSONString(item));
                    if (speaking) {
                        // speaking is cleared first so readAloud takes its start path with the new
                        // voice, not its stop path.
                        speaking = false;
                        readAloud();
                    }
                });
                dialog.show();
            }
        });
    }

    // ---------------------------------------------------------------- 换源、报错、推荐

    private void showMore() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"换源", "章节报错"}, (dialog, which) -> {
                    // Row 0 opens the source list; row 1 reports the current chapter.
                    if (which == 0) {
                        showSeeds();
                    } else {
                        sendErrorLink();
                    }
                })
                .show();
    }

    private void showSeeds() {
        RxRequestManager.getInstance().getSeedList(this, bookMap(), RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                SeedListData data = JSON.parseObject(body, SeedListData.class);
                if (data.getData() == null || isFinishing()) {
                    return;
                }
                final Dialog dialog = new Dialog(FictionReadContentActivity.this);
                dialog.setContentView(R.layout.dialog_seed_list);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                RecyclerView recyclerView = dialog.findViewById(R.id.rv_seed_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(FictionReadContentActivity.this));
                SeedListAdapter adapter = new SeedListAdapter();
                recyclerView.setAdapter(adapter);
                adapter.setNewData(data.getData());
                adapter.setOnItemClickListener((a, view, position) -> {
                    dialog.dismiss();
                    // 第 0 行是正在使用的源
                    if (position > 0) {
                        BaseApplication.getSharedHelper().savaBookSeed(book_id, adapter.getItem(position).getSeed());
                        // This reader is registered for SeedEvent, so it reloads the chapter list
                        // through its own subscriber.
                        EventBus.getDefault().post(new SeedEvent(book_id, adapter.getItem(position).getSeed()));
                    }
                });
                dialog.show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void seedevent(SeedEvent event) {
        // Events for another book, or for the seed already in use, are ignored.
        if (book_id == null || !book_id.equals(event.getBookid()) || TextUtils.equals(seed, event.getSeed())) {
            return;
        }
        seed = event.getSeed();
        if (chapters != null) {
            // The current chapter number and page are kept so the new list reopens there; if that
            // number is missing, showChapters opens the first chapter.
            number = chapters.get(pageFactory.getCurrentCharter()).getNumber();
            startPage = pageFactory.getCurrentCharterPage();
        }
        loadChapterList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookInfoRefreshEvent(BookInfoRefreshEvent event) {
        // Also fires after collect in this reader, since collect posts this event itself.
        loadBookInfo();
    }

    private void sendErrorLink() {
        if (chapters == null) {
            return;
        }
        BookGetChapterListData.ListBean bean = chapters.get(pageFactory.getCurrentCharter());
        Map<String, String> map = bookMap();
        map.put("chapter", "" + bean.getNumber());
        // origin_url is preferred; src is sent only when origin_url is empty.
        map.put("url", TextUtils.isEmpty(bean.getOrigin_url()) ? "" + bean.getSrc() : bean.getOrigin_url());
        RxRequestManager.getInstance().onSendErrorBookLink(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                ToastUtils.getInstance().showToast(JSON.parseObject(body).getString("msg"));
            }
        });
    }

    private void loadRecommend() {
        Map<String, String> map = new HashMap<>();
        map.put("book_id", book_id);
        map.put("page", "" + recommendPage);
        RxRequestManager.getInstance().getAdvRecommendBookList(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                AdvRecommendBookListData data = JSON.parseObject(body, AdvRecommendBookListData.class);
                // A reply without data gives an empty list, which clears the panel.
                List<AdvRecommendBookListData.DataDTO> list = data.getData() == null ? new ArrayList<>() : data.getData();
                recommendAdapter.setNewData(list);
            }
        });
    }

    private void collect() {
        FictionAndComicDetailsActivity.doCollect(this, book_id, isCollect -> {
            imageCollect.setSelected(isCollect == 1);
            EventBus.getDefault().post(new BookInfoRefreshEvent());
        });
    }

    /**
     * 今日阅读时长（毫秒）累加到 read_time，并报给服务端
     */
    private void addReadTime() {
        // A session already counted has readTimeStart 0, so a second call before onResume adds
        // nothing.
        if (readTimeStart == 0) {
            return;
        }
        String readTime = BaseApplication.getSharedHelper().getValue(BaseApplication.READ_TIME);
        // Stored 600000 ms plus a 120000 ms session gives 720000, sent as read_time 12.
        long total = (TextUtils.isEmpty(readTime) ? 0 : Long.parseLong(readTime)) + System.currentTimeMillis() - readTimeStart;
        readTimeStart = 0;
        BaseApplication.getSharedHelper().setValue(BaseApplication.READ_TIME, "" + total);
        // The local total grows either way; the server is told only when a token exists.
        if (TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Whole minutes by integer division: 119999 ms reports 1.
        map.put("read_time", "" + total / 60000);
        RxRequestManager.getInstance().readEncourage(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.linear_main_title_right:
                // Auto-buy can only be toggled with a token; otherwise nologin is shown with a
                // prompt.
                if (TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
                    nologin("您尚未登录，是否前往登录？");
                } else {
                    setAutoBuy(autoBuy == 1 ? 0 : 1, null);
                }
                break;
            case R.id.down_novel_text_view:
                FictionAndComicDetailsFragment.downloadBook(this, book_id, downNovelTextView);
                break;
            case R.id.text_previous_chapter:
                // When preChapter returns false, flipWhenFirstPage opens the previous chapter or
                // shows the first-chapter toast.
                if (chapters != null && !pageFactory.preChapter()) {
                    flipWhenFirstPage(pageFactory.getCurrentCharter());
                }
                break;
            case R.id.text_next_chapter:
                // When nextChapter returns false, flipWhenLastPage opens the next chapter or shows
                // recommendations.
                if (chapters != null && !pageFactory.nextChapter()) {
                    flipWhenLastPage(pageFactory.getCurrentCharter());
                }
                break;
            case R.id.linear_table_of_contents:
                if (chapters != null) {
                    FictionAndComicDetailsActivity.skipToTable(this, book_id, "1", chapters.get(pageFactory.getCurrentCharter()).getNumber(), bookInfo);
                    // The reader closes after opening the table of contents, so the chosen chapter
                    // opens in a new reader.
                    finish();
                }
                break;
            case R.id.other_pop_iv:
                showMore();
                break;
            case R.id.tv_recommend_switch:
                recommendPage++;
                loadRecommend();
                break;
            case R.id.tv_fiction_no_data_reload:
                mLlNoData.setVisibility(View.GONE);
                // Without a list the whole list is fetched again; otherwise the current chapter
                // reopens at the engine's current page.
                if (chapters == null) {
                    loadChapterList();
                } else {
                    openChapterAt(pageFactory.getCurrentCharter(), pageFactory.getCurrentCharterPage());
                }
                break;
            case R.id.linear_night:
                boolean night = !Config.getInstance().getDayOrNight();
                Config.getInstance().setDayOrNight(night);
                showNight(night);
                // The new mode is saved and shown on the button; the engine applies it only when a
                // chapter is open.
                if (isOpen()) {
                    pageFactory.setDayOrNight(night);
                }
                break;
            case R.id.linear_collect:
                collect();
                break;
            case R.id.linear_read_aloud_settings:
                showVoiceSettings();
                break;
            case R.id.tv_recommend_more:
                startActivity(new Intent(this, RmdMoreActivity.class));
                break;
            case R.id.linear_settings:
                ReadSettingDialog dialog = new ReadSettingDialog(this, this);
                // The dialog gets this activity both in its constructor and as its ReaderSettings,
                // so page mode, color and font changes come back here.
                dialog.setReaderSettings(this);
                dialog.show();
                break;
            case R.id.linear_read_aloud:
                readAloud();
                break;
        }
    }
}
