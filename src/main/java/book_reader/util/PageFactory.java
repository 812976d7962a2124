/*
 * Lays out plain-text chapter files into pages of lines and paints them onto the two bitmaps a
 * PageWidget flips between. Each painted page also gets a status bar with progress, clock, battery
 * and chapter title. createPageFactory makes one shared instance, which needs setPageWidget before
 * openChapter; openChapter paginates the current chapter on an AsyncTask and draws its saved page.
 * nextPage and prePage walk the shared page list and swap in a neighbouring chapter whose pages
 * openNextChapter or openPreChapter built earlier on plain threads, asking the Listener for more
 * at either end. Font, typeface, background and day/night changes update the shared paints and
 * bitmaps, then redraw the current page.
 */
package book_reader.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import book_reader.config.Config;
import book_reader.view.PageWidget;

import com.learn.exo.player.readerlibrary.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 页面工厂类
 */
public class PageFactory {
    private static final String TAG = "PageFactory";

    private int m_backColor = 0xffff9e85; // 背景颜色
    private float m_fontSize;
    /**
     * Height of the strip below the page taken from the readingAdHeight dimension; it is
     * subtracted from the widget height, so layout and bitmaps stop above it.
     */
    private float mAdHeight = 0;
    private int m_textColor = Color.rgb(50, 65, 78);
    private Bitmap m_book_bg = null;

    /**
     * Gap in pixels (1dp) added below the status font size when placing the chapter title
     * baseline; only the first createPageFactory call sets it.
     */
    private static int TITLE_PADDING_TOP;

    /**
     * Page height in pixels: the widget height less mAdHeight. Background bitmaps and status-bar
     * positions are measured from it.
     */
    private int mHeight;//当前view的高height
    private int mWidth;//当前view的宽width

    private float marginWidth; // 左右与边缘的距离
    private float marginHeight; // 上下与边缘的距离
    /**
     * Left x of every text line: marginWidth plus half the width left over when the visible width
     * is filled with full-width blanks. measureMarginWidth recomputes it whenever font size or
     * typeface changes.
     */
    private float measureMarginWidth; // 计算之后左边距
    private float paragraphSpace; //间距
    private float lineSpace; //行间距

    private float fontHeight; // 字体的高度
    /**
     * mHeight less both vertical margins; loadPages fits lines into this height.
     */
    private float mVisibleHeight; // 绘制内容的高
    private float mVisibleWidth; // 绘制内容的宽
    /**
     * Set when nextPage or prePage refuses to pass a chapter end because no neighbour is loaded,
     * and cleared by the next flip in that direction that succeeds.
     */
    private boolean m_isfirstPage, m_islastPage;// 是否是第一页，是否是最后一页

    // 使用界面
    private PageWidget mBookPageWidget;
    /**
     * Pages of the chapter being read. Each page's stored position is its index in this list,
     * which getNextPage, getPrePage and the progress text rely on.
     */
    private List<TRPage> mCurPageList;

    // 绘制文字相关
    // 绘制小说内容区域的画笔
    private Paint mPaint;
    // 绘制状态提示的画笔
    private Paint waitPaint;

    private float mBorderWidth;//框的宽度
    private Paint mBatterryPaint; // 绘制标题的画笔

    private SimpleDateFormat sdf;// 时间格式化对象

    private DecimalFormat df;

    private float statusMarginBottom;

    private Context mContext;
    private Intent batteryInfoIntent;
    private String date;

    private PageEvent mPageEvent;

    private Config config;

    private static PageFactory pageFactory = null;

    /**
     * Static, so getStatus reports the same value to every caller. drawStatus shows text for
     * OPENING and FAIL and none for FINISH.
     */
    private static Status mStatus = Status.OPENING;

    public static enum Status {
        OPENING,
        FINISH,
        FAIL;
    }

    /**
     * 单例模式
     * @return
     */
    public synchronized static PageFactory getInstance() {
        // Returns null until createPageFactory has run once.
        return pageFactory;
    }

    /**
     * Only the first call builds the instance, so the screen size and resources read through that
     * first context are kept. Later calls ignore their context.
     */
    public synchronized static PageFactory createPageFactory(Context context) {
        if (pageFactory == null) {
            TITLE_PADDING_TOP = DisplayUtils.dp2px(context, 1);
            pageFactory = new PageFactory(context);

        }
        return pageFactory;
    }

    /**
     * 书本翻页回调
     */
    public interface PageEvent {
        /**
         * 进度
         */
        void  changeProgress(float progress);
    }

    /**
     * 初始化画笔
     */
    private PageFactory(Context context) {
        init(context);
    }

    private void init(Context context) {
        // The shared instance keeps only the application context.
        mContext = context.getApplicationContext();
        config = Config.getInstance();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        mWidth = dm.widthPixels;
        mAdHeight = context.getResources().getDimension(R.dimen.readingAdHeight);
        // Layout height is the widget height less the ad strip; e.g. a 1800px widget and a 150px
        // strip give a 1650px page.
        mHeight = (int) (DisplayUtils.getPageWidgetHeight(context) - mAdHeight);

        sdf = new SimpleDateFormat("HH:mm");
        date = sdf.format(new Date());

        marginWidth = mContext.getResources().getDimension(R.dimen.readingMarginWidth);
        marginHeight = mContext.getResources().getDimension(R.dimen.readingMarginHeight);
        statusMarginBottom = mContext.getResources().getDimension(R.dimen.reading_status_margin_bottom);

        lineSpace = context.getResources().getDimension(R.dimen.reading_line_spacing);
        paragraphSpace = context.getResources().getDimension(R.dimen.reading_paragraph_spacing);

        // Content box: pagination breaks lines at mVisibleWidth and fills mVisibleHeight.
        mVisibleWidth = mWidth - marginWidth * 2;
        mVisibleHeight = mHeight - marginHeight * 2;

        typeface = config.getTypeface();

        m_fontSize = config.getFontSize();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(m_fontSize);
        mPaint.setColor(m_textColor);
        mPaint.setTypeface(typeface);
        mPaint.setSubpixelText(true);

        // waitPaint uses the largest reading text size and serves only drawStatus for the centred
        // status message.
        waitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        waitPaint.setTextAlign(Paint.Align.LEFT);
        waitPaint.setTextSize(mContext.getResources().getDimension(R.dimen.reading_max_text_size));
        waitPaint.setColor(m_textColor);
        waitPaint.setTypeface(typeface);
        waitPaint.setSubpixelText(true);

        mBorderWidth = mContext.getResources().getDimension(R.dimen.reading_board_battery_border_width);
        mBatterryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBatterryFontSize = CommonUtil.sp2px(context, 12);
        mBatterryPaint.setTextSize(mBatterryFontSize);
        mBatterryPaint.setTypeface(typeface);
        mBatterryPaint.setTextAlign(Paint.Align.LEFT);
        mBatterryPaint.setColor(m_textColor);
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything. onDraw repeats this on every draw to read the current level.
        batteryInfoIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Builds the background bitmap and text colour from the saved day/night and background
        // settings before anything is drawn.
        initBg(config.getDayOrNight());
        measureMarginWidth();
    }

    /**
     * 绘制之后左边距
     */
    private void measureMarginWidth(){
        // Measures one full-width blank with the current paint; the text width is filled in steps
        // of this size.
        float singleWidth = mPaint.measureText("　");
        // E.g. a 1000px visible width and a 48px blank: 1000 % 48 = 40, so 20px is added to the
        // left margin and the text block sits centred.
        float remainderWidth = mVisibleWidth % singleWidth;
        measureMarginWidth = marginWidth + remainderWidth / 2;
    }

    /**
     * 初始化背景图片
     */
    private void initBg(Boolean isNight) {
        // Night mode ignores the chosen background type: black bitmap, grey text and a black
        // widget background.
        if (isNight) {
            Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.BLACK);
            setBgBitmap(bitmap);
            setM_textColor(Color.rgb(128, 128, 128));
            setBookPageBg(Color.BLACK);
        } else {
            setBookBg(config.getBookBgType());
        }

    }

    /**
     * 绘制状态字
     *
     * @param bitmap
     */
    private void drawStatus(Bitmap bitmap) {

        // FINISH leaves the message empty, so only the background is painted.
        String tips = "";
        switch (mStatus) {
            case OPENING:
                tips = "正在打开书本...";
                break;
            case FAIL:
                tips = "打开书本失败！";
                break;
        }

        Canvas canvas = new Canvas(bitmap);
        // The background is drawn over the whole bitmap first, covering whatever page was there.
        canvas.drawBitmap(getBgBitmap(), 0, 0, null);

        waitPaint.setColor(getTextColor());
        waitPaint.setTextAlign(Paint.Align.CENTER);
        Rect rect = new Rect(0, 0, mWidth, mHeight);
        Paint.FontMetricsInt fontMetrics = waitPaint.getFontMetricsInt();
        // Centres the text box vertically; fontMetrics.top is negative. E.g. page 1650, top -40,
        // bottom 10 gives baseline (1650 + 40 - 10) / 2 = 840.
        int baseline =(rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        waitPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(tips, rect.centerX(), baseline, waitPaint);
        // postInvalidate only asks the widget to redraw, and it can be called off the UI thread.
        mBookPageWidget.postInvalidate();
    }

    /**
     * 绘制内容
     *
     * @param lines
     */
    public void onDraw(Bitmap bitmap, List<String> lines, Boolean needShowBattery ) {
        // Refreshes the clock text and the sticky battery broadcast on every paint, so each drawn
        // page shows the current time and level. needShowBattery is not read in this method; the
        // battery is always drawn.
        date = sdf.format(new Date());
        batteryInfoIntent = mContext.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));


        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(getBgBitmap(), 0, 0, null);

        mPaint.setTextSize(getFontSize());
        mPaint.setColor(getTextColor());
        mBatterryPaint.setColor(getTextColor());

        // An empty line list leaves only the background: no progress, clock, battery or title.
        if (lines.size() == 0) {
            return;
        }
        if (lines.size() > 0) {
            // Baselines step down by lineSpace plus text size from the top margin. With a 40px
            // font and 20px spacing the first baseline is marginHeight + 60, the same per-line
            // cost loadPages charged.
            float bottom = marginHeight;
            int fontSize = (int) mPaint.getTextSize();
            int singleHeight = (int) (lineSpace + fontSize);
            for (String line : lines) {
                bottom += singleHeight;
                // A line equal to exactly this text keeps its row but is not painted.
                if (!line.equals("　　第")) {
                    canvas.drawText(line, measureMarginWidth, bottom, mPaint);
                }
            }
        }

        try {
            // Shows the 1-based page index over the chapter's page count; e.g. position 4 of 12
            // pages prints "5/12". Any exception here, such as no current page, skips only this
            // text.
            long position = currentPage.getPosition() + 1;
            long size = mCurPageList.size();
            if (position <= size) {
                String percentStr = position + "/" + size;
                canvas.drawText(percentStr, measureMarginWidth, mHeight - statusMarginBottom, mBatterryPaint);
            }
        } catch (Exception ex) {
            Log.e(TAG, "绘制进度出错");
        }



        // Clock text width plus one border and a 2dp gap; the battery icon starts this far right
        // of the clock's left edge.
        int batteryTimeWidth = (int) (mBatterryPaint.measureText(date)
                + mBorderWidth
                + CommonUtil.convertDpToPixel(mContext, 2f));
        // Clock x is the page width less 40dp and the clock block width; the two border terms
        // cancel. This places clock and battery near the right edge.
        float left = mWidth - (CommonUtil.convertDpToPixel(mContext, 20f) * 2 + batteryTimeWidth - mBorderWidth + mBorderWidth);
        canvas.drawText(date, left, mHeight - statusMarginBottom, mBatterryPaint);
        left += batteryTimeWidth;
        // Level over scale gives the fill fraction; level 45 with scale 100 gives 0.45. The level
        // read here is also stored in the field that updateBattery compares against.
        level = batteryInfoIntent.getIntExtra("level", 0);
        int scale = batteryInfoIntent.getIntExtra("scale", 100);
        mBatteryPercentage = (float) level / scale;

        // Battery body is 20dp less one border wide and 10dp tall, with its bottom on the status
        // line. The inner rect is inset by one border on every side.
        float right = left + CommonUtil.convertDpToPixel(mContext, 20f) - mBorderWidth;
        float borderLeft = left + mBorderWidth;
        float borderRight = right - mBorderWidth;
        float height = CommonUtil.convertDpToPixel(mContext, 10f);

        batteryOutline.set(left, mHeight - height - statusMarginBottom, right, mHeight - statusMarginBottom);
        batteryInner.set(borderLeft,
                mHeight - height + mBorderWidth - statusMarginBottom,
                borderRight,
                mHeight - mBorderWidth - statusMarginBottom);

        // 不填充的离框线
        canvas.save();
        // Clipping out the inner rect makes the filled outline draw as a ring one border wide.
        canvas.clipRect(batteryInner, Region.Op.DIFFERENCE);
        canvas.drawRect(batteryOutline, mBatterryPaint);
        canvas.restore();
        // 剩余电量计算
        batteryInner.left += mBorderWidth;
        batteryInner.right -= mBorderWidth;
        // The fill is inset by a second border before its width is scaled by the charge, so the
        // order matters. E.g. a 12px inset width at 0.45 gives a 5.4px bar from the left.
        batteryInner.right = batteryInner.left + batteryInner.width() * mBatteryPercentage;
        batteryInner.top += mBorderWidth;
        batteryInner.bottom -= mBorderWidth;
        canvas.drawRect(batteryInner, mBatterryPaint);

        // Terminal nub: a rect one border wide just right of the outline. It is shrunk top and
        // bottom by a quarter of (10dp in whole pixels / 2), and batteryInner is reused to draw
        // it.
        int topPadding = (int) CommonUtil.convertDpToPixel(mContext, 10f) / 2;
        batteryInner.left = batteryOutline.right;
        batteryInner.top += topPadding / 4;
        batteryInner.right = batteryOutline.right + mBorderWidth;
        batteryInner.bottom -= topPadding / 4;
        canvas.drawRect(batteryInner, mBatterryPaint);

        // Chapter name shortened by CommonUtil.subString with 28, drawn top-left. Its baseline is
        // statusMarginBottom plus the status font size plus TITLE_PADDING_TOP.
        String title = CommonUtil.subString(mCurrenTxtChapter.getChapterName(), 28);
        canvas.drawText(title, measureMarginWidth, statusMarginBottom + mBatterryFontSize + TITLE_PADDING_TOP, mBatterryPaint);

        mBookPageWidget.postInvalidate();
    }

    /**
     * 上一页
     */
    public void prePage() {
        // With no current page the current chapter is reopened instead of flipping.
        if (currentPage != null) {
            // On the first page the flip goes on only if the previous chapter's page list exists.
            // Otherwise flipWhenFirstPage fires at most once per opened chapter, guarded by
            // mLoadedFirst, which openChapter resets.
            if (currentPage.getPosition() <= 0) {
                if (mPreTxtChapter != null && mPreTxtChapter.getPageList() != null) {
                } else {
                    Log.e(TAG, "当前是第一页 mLoaded：" + mLoadedFirst);
                    if(mListener != null && !mLoadedFirst) {
                        mLoadedFirst = true;
                        mListener.flipWhenFirstPage(mCurrenTxtChapter.getDurChapterIndex());
                        Log.e(TAG, "当前是第一页 set mLoaded to true：" + mLoadedFirst);

                    }

                    m_isfirstPage = true;
                    return;
                }
            }
            m_isfirstPage = false;
            // cancelPage must be set before getPrePage, which reads its position. The old page is
            // painted on the current bitmap and the new one on the next bitmap, for the widget to
            // flip between.
            cancelPage = currentPage;
            onDraw(mBookPageWidget.getCurPage(), currentPage.getLines(), true);
            currentPage = getPrePage();
            onDraw(mBookPageWidget.getNextPage(), currentPage.getLines(), true);
        } else {
            openChapter(mCurrenTxtChapter);
        }
    }

    /**
     * Callbacks to the host. flipWhenFirstPage and flipWhenLastPage fire when the reader tries to
     * pass a chapter end with no neighbour loaded. The preLoad methods fire after a chapter switch
     * with the index one further along.
     */
    public interface Listener {
        void flipWhenFirstPage(int index);

        void flipWhenLastPage(int index);

        void preLoadNextChapter(int chapterIndex);

        void preLoadPreChapter(int chapterIndex);
    }

    Listener mListener;
    public void setListener(Listener listener){
        mListener = listener;
    }

    /**
     * 下一页
     */
    public void nextPage() {
        if (currentPage != null) {
            // On the last page the flip goes on only if the next chapter's page list exists.
            // Otherwise flipWhenLastPage fires once, guarded by m_islastPage, until a later
            // forward flip succeeds.
            if (currentPage.getPosition() >= mCurPageList.size() - 1) {
                if (mNextTxtChapter != null && mNextTxtChapter.getPageList() != null) {
                } else {
                    Log.e(TAG, "已经是最后一页了");
                    if(!m_islastPage) {
                        if(mListener != null) {
                            mListener.flipWhenLastPage(mCurrenTxtChapter.getDurChapterIndex());
                        }
                    }

                    m_islastPage = true;
                    return;
                }
            }
            m_islastPage = false;
            // cancelPage must be set before getNextPage, which reads its position to pick the
            // following page.
            cancelPage = currentPage;
            onDraw(mBookPageWidget.getCurPage(), currentPage.getLines(), true);

            prePage = currentPage;
            currentPage = getNextPage();

            onDraw(mBookPageWidget.getNextPage(), currentPage.getLines(), true);
        } else {
            openChapter(mCurrenTxtChapter);
        }
    }

    /**
     * Puts back the page that was current before the last nextPage or prePage call.
     */
    public void cancelPage() {
        currentPage = cancelPage;
    }

    /* 打开一个章节
     */
    public void openChapter(TxtChapter txtChapter) {

        // drawStatus needs the widget's bitmaps, so setPageWidget must come first; otherwise only
        // a toast is shown.
        if (mBookPageWidget == null || mBookPageWidget.getCurPage() == null) {
            Toast.makeText(mContext, "打开书本失败！", Toast.LENGTH_SHORT).show();
            return;
        }

        m_isfirstPage=false;
        mLoadedFirst = false;
        Log.e(TAG, "openBook mLoaded:"+mLoadedFirst);
        // Rebuilds the background from saved settings and drops both neighbours; they are loaded
        // again through openNextChapter and openPreChapter.
        initBg(config.getDayOrNight());
        mCurrenTxtChapter = txtChapter;
        mNextTxtChapter = null;
        mPreTxtChapter = null;

        mStatus = Status.OPENING;
        drawStatus(mBookPageWidget.getCurPage());
        drawStatus(mBookPageWidget.getNextPage());

        // An unfinished earlier load is cancelled so its onPostExecute returns early instead of
        // setting the page for the newly opened chapter.
        if (this.bookTask != null) {
            if (this.bookTask.getStatus() != AsyncTask.Status.FINISHED) {
                this.bookTask.cancel(true);
            }
        }

        this.bookTask = new BookTask();
        this.bookTask.execute();
    }

    public void openNextChapter( TxtChapter txtChapter) {
        if(mCurrenTxtChapter != null && txtChapter != null){
            // Only the chapter directly after the current one is accepted; e.g. current index 7
            // accepts 8. Any other index, or a null on either side, is ignored.
            if((txtChapter.getDurChapterIndex() - 1) != mCurrenTxtChapter.getDurChapterIndex()){
                return;
            }
        }else{
            return;
        }

        mNextTxtChapter = txtChapter;

        // Pages are built on a plain thread. mNextTxtChapter keeps a null page list until this
        // finishes, and nextPage and nextChapter treat that as "not ready". The thread works on
        // the chapter it was given, whatever the field holds by then.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    txtChapter.setPageList(loadPages(getChapterReader(txtChapter.getBookPath())));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void openPreChapter( TxtChapter txtChapter) {

        if(mCurrenTxtChapter != null && txtChapter != null){
            // Mirrors openNextChapter: with current index 7 only 6 is accepted, and its pages are
            // built on a separate thread.
            if((txtChapter.getDurChapterIndex() + 1) != mCurrenTxtChapter.getDurChapterIndex()){
                return;
            }
        }else{
            return;
        }

        mPreTxtChapter = txtChapter;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    txtChapter.setPageList(loadPages(getChapterReader(txtChapter.getBookPath())));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * 打开章节文件
     *
     * @param chapterPath
     * @return
     */
    protected BufferedReader getChapterReader(String chapterPath) throws FileNotFoundException {

        // A missing file gives null. loadPages turns that into an empty list, which makes BookTask
        // report a failed open.
        File file = new File(chapterPath);
        if (!file.exists()) {
            return null;
        }
        return new BufferedReader(new FileReader(file));
    }

    /**
     * 解析文章
     *
     * @param br
     * @return
     */
    private List<TRPage> loadPages(BufferedReader br) {

        List<TRPage> pages = new ArrayList<TRPage>();
        if (br == null) return pages;
        List<String> lines = new ArrayList<String>();
        String rstr = "";
        // The budget starts one line space short, for the gap above the first line.
        int remainingHeight = (int) (mVisibleHeight - lineSpace);//页面剩余高度

        //一页的第一行上面也有间隔，所以这里计算为多一行去掉最后一行之后的高度为内容高度
        try {

            while ((rstr = br.readLine()) != null) {
                // Java's \s matches only ASCII whitespace, so spaces, tabs and breaks inside the
                // line are removed. Lines left empty are dropped as paragraphs.
                rstr = rstr.replaceAll("\\s", "");
                rstr = rstr.replaceAll("\r", "");
                if (rstr.equals("")) continue;
                // 段首缩进2字符
                rstr = StringUtils.halfToFull("  " + rstr + "\n");
                while (rstr.length() > 0) {
                    remainingHeight -= mPaint.getTextSize();

                    // When the budget runs out, the collected lines become a page whose position
                    // is its index. The loop repeats without consuming text, so the same text
                    // opens the next page with a fresh budget.
                    if(remainingHeight <= 0){
                        TRPage trPage = new TRPage();
                        trPage.setPosition(pages.size());
                        trPage.setLines(new ArrayList<String>(lines));
                        trPage.setTitleLines(0);
                        pages.add(trPage);
                        lines.clear();
                        remainingHeight = (int) (mVisibleHeight - lineSpace);
                        continue;
                    }

                    // 计算每行所能容纳的字数
                    int numberChars = mPaint.breakText(rstr, true, mVisibleWidth, null);
                    // 取下一行应该显示的内容
                    String line = rstr.substring(0, numberChars);
                    // A lone leftover "\n" is consumed without adding a line or line spacing,
                    // though its text size was already charged.
                    if (!line.equals("\n")) {
                        lines.add(line);
                        remainingHeight -= lineSpace;
                    }

                    // 除去已经读取过了的内容，生成新的内容，赋值给rstr
                    rstr = rstr.substring(numberChars);
                }
            }

            // Lines left after the file ends form the final, possibly short, page.
            if(lines.size() != 0) {
                TRPage trPage = new TRPage();
                trPage.setPosition(pages.size());
                trPage.setLines(new ArrayList<String>(lines));
                trPage.setTitleLines(0);
                pages.add(trPage);
                lines.clear();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // A chapter that could not be read to its end is not shown cut short: no pages, so
            // the open fails.
            pages.clear();
        } finally {
            try {
                // br is non-null here because the null case returned before the try.
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pages;
    }



    /**
     * Relies on cancelPage, which nextPage sets first. Past the last index it switches to the
     * preloaded next chapter: current becomes previous, next becomes current, its first page is
     * returned and the chapter after it is requested. nextPage reaches that branch only when the
     * next chapter's page list is non-null.
     */
    public TRPage getNextPage() {
        if (cancelPage.getPosition() + 1 > mCurPageList.size() - 1) {
            mPreTxtChapter = mCurrenTxtChapter;
            mCurrenTxtChapter = mNextTxtChapter;
            mNextTxtChapter = null;
            mCurPageList = mCurrenTxtChapter.getPageList();
            mListener.preLoadNextChapter(mCurrenTxtChapter.getDurChapterIndex() + 1);
            return mCurPageList.get(0);
        }
        return mCurPageList.get(cancelPage.getPosition() + 1);
    }

    /**
     * Mirrors getNextPage. From page 0 it switches to the previous chapter, returns that chapter's
     * last page and requests the chapter before it.
     */
    public TRPage getPrePage() {
        if (cancelPage.getPosition() == 0) {
            mNextTxtChapter = mCurrenTxtChapter;
            mCurrenTxtChapter = mPreTxtChapter;
            mPreTxtChapter = null;
            mCurPageList = mCurrenTxtChapter.getPageList();
            mListener.preLoadPreChapter(mCurrenTxtChapter.getDurChapterIndex() - 1);
            return mCurPageList.get(mCurPageList.size() - 1);
        }
        return mCurPageList.get(cancelPage.getPosition() - 1);
    }

    /**
     * begin is a page index into the current chapter's list.
     */
    public TRPage getPageForBegin(int begin) {
        return mCurPageList.get(begin);
    }

    private TRPage currentPage;

    // 当前章节
    private TxtChapter mCurrenTxtChapter;

    private Typeface typeface;

    // 上一章
    private TxtChapter mPreTxtChapter;
    public boolean mLoadedFirst = false;


    private float mBatterryFontSize;
    private float mBatteryPercentage;
    private int level;
    private RectF batteryInner = new RectF();
    private RectF batteryOutline = new RectF();

    private long onePageLength;

    // 加载下一章节时，mCurrenTxtChapter切换
    private TxtChapter mNextTxtChapter;

    /**
     * 上一章
     */
    public boolean preChapter() {
        // Switches only to the adjacent previous chapter, and only when its pages are built and
        // non-empty; otherwise it changes nothing and returns false. Unlike getPrePage it lands on
        // that chapter's first page.
        if (mPreTxtChapter == null
                || (mPreTxtChapter.getDurChapterIndex() + 1) != mCurrenTxtChapter.getDurChapterIndex()
                || mPreTxtChapter.getPageList() == null
                || mPreTxtChapter.getPageList().size() == 0) {
            return false;
        }

        mNextTxtChapter = mCurrenTxtChapter;

        this.mCurrenTxtChapter = mPreTxtChapter;
        this.mCurPageList = mCurrenTxtChapter.getPageList();
        this.currentPage = mCurPageList.get(0);
        this.mPreTxtChapter = null;

        // Drawing happens only when a widget is attached; the chapter state changes either way.
        if (mBookPageWidget != null) {
            currentPage(true);
        }

        mListener.preLoadPreChapter(mCurrenTxtChapter.getDurChapterIndex() - 1);

        return true;
    }

    /**
     * 下一章
     */
    public boolean nextChapter() {
        // Mirrors preChapter for the adjacent next chapter, landing on its first page and
        // requesting the chapter after it.
        if (mNextTxtChapter == null
                || (mNextTxtChapter.getDurChapterIndex() - 1) != mCurrenTxtChapter.getDurChapterIndex()
                || mNextTxtChapter.getPageList() == null
                || mNextTxtChapter.getPageList().size() == 0) {
            return false;
        }

        mPreTxtChapter = mCurrenTxtChapter;

        this.mCurrenTxtChapter = mNextTxtChapter;
        this.mCurPageList = mCurrenTxtChapter.getPageList();
        this.currentPage = mCurPageList.get(0);
        this.mNextTxtChapter = null;

        if (mBookPageWidget != null) {
            currentPage(true);
        }
        mListener.preLoadNextChapter(mCurrenTxtChapter.getDurChapterIndex() + 1);
        return true;
    }

    public int getCurrentCharter() {
        // Gives 0 when no chapter is open.
        return mCurrenTxtChapter != null ? mCurrenTxtChapter.getDurChapterIndex() : 0;
    }

    public int getCurrentCharterPage() {
        return currentPage != null ? currentPage.getPosition() : 0;
    }

    public String getCurrentCharterName() {
        return mCurrenTxtChapter != null ? mCurrenTxtChapter.getChapterName() : "";
    }

    public String getContent() {
        if (mCurrenTxtChapter == null) {
            return null;
        }

        // Joins the text of the current page and every later page of the chapter, using each
        // page's getLineToString.
        if (mCurrenTxtChapter.getPageList().size() == 0) {
            return null;
        }
        StringBuilder content = new StringBuilder();
        String temp = getContentStartPage(currentPage.getPosition());
        if (temp != null) {
            content.append(temp);
        }
        return content.toString();
    }

    private String getContentStartPage(int curpage) {
        if (mCurrenTxtChapter == null) {
            return null;
        }

        if (mCurrenTxtChapter.getPageList().isEmpty()) {
            return null;
        }

        StringBuilder content = new StringBuilder();

        // A start index past the last page gives an empty string.
        if (mCurrenTxtChapter.getPageList().size() > curpage) {
            for (int i = curpage; i < mCurrenTxtChapter.getPageList().size(); ++i)
                content.append(mCurrenTxtChapter.getPageList().get(i).getLineToString());
        }

        return content.toString();
    }

    public void currentPage(Boolean needShowBattery) {
        // Paints the same page onto both bitmaps, so it shows whichever bitmap the widget
        // displays, with no flip.
        onDraw(mBookPageWidget.getCurPage(), currentPage.getLines(), needShowBattery);
        onDraw(mBookPageWidget.getNextPage(), currentPage.getLines(), needShowBattery);
    }

    public void updateBattery(int level) {
        // Redraws only while the widget reports it is not running and the level differs from the
        // last stored one.
        if (currentPage != null && mBookPageWidget != null && !mBookPageWidget.isRunning() && this.level != level) {
            this.level = level;
            currentPage(false);
        }

    }

    public void updateTime() {
        // Redraws only while the widget reports it is not running, and only when the formatted
        // time is not the stored one.
        if (currentPage != null && mBookPageWidget != null && !mBookPageWidget.isRunning()) {
            String date = sdf.format(new Date());
            if (this.date != date) {
                this.date = date;
                currentPage(false);
            }
        }

    }

    /**
     * 改变字体大小
     */
    public void changeFontSize(int fontSize) {
        // Repaginates the current, previous and next chapters on the calling thread with the new
        // size.
        this.m_fontSize = fontSize;
        mPaint.setTextSize(m_fontSize);
        config.setFontSize(m_fontSize);

        try {
            mCurPageList = loadPages(getChapterReader(mCurrenTxtChapter.getBookPath()));
            mCurrenTxtChapter.setPageList(mCurPageList);
            // Clamps the position into the new list; e.g. a reader on position 10 whose chapter
            // now has 8 pages moves to position 7.
            if (currentPage.getPosition() >= mCurPageList.size()) {
                currentPage.setPosition(mCurPageList.size() - 1);
            }

            if (mPreTxtChapter != null) {
                mPreTxtChapter.setPageList(loadPages(getChapterReader(mPreTxtChapter.getBookPath())));
            }

            if (mNextTxtChapter != null) {
                mNextTxtChapter.setPageList(loadPages(getChapterReader(mNextTxtChapter.getBookPath())));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The full-width blank's width changed with the font size, so the centring margin is
        // recomputed.
        measureMarginWidth();

        // Fetches the page object at the same position from the new list and paints it on both
        // bitmaps.
        this.currentPage = getPageForBegin(currentPage.getPosition());
        currentPage(true);
    }

    /**
     * 改字体样式
     *
     * @param typeface
     */
    public void changeTypeface(Typeface typeface) {
        // No repagination happens: lines keep the breaks made with the earlier typeface, and only
        // the paints and left margin change.
        this.typeface = typeface;
        mPaint.setTypeface(typeface);
        mBatterryPaint.setTypeface(typeface);

        measureMarginWidth();

        this.currentPage = getPageForBegin(currentPage.getPosition());
        currentPage(true);
    }

    /**
     * 改变背景颜色
     */
    public void changeBookBg(int type) {
        // Rebuilds the background bitmap and text colour, then repaints the current page in place.
        setBookBg(type);
        currentPage(false);
    }

    /**
     * 设置页面的背景
     *
     * @param type
     */
    public void setBookBg(int type) {
        // Types 0 to 15 each choose a background colour resource for both the bitmap and the
        // widget. Types 8, 9 and 15 use the white font colour and the rest black. Any other value
        // leaves the bitmap as created and sets text colour 0.
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        int textColor = 0;

        switch (type) {
            case 0:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_0));
                textColor = mContext.getResources().getColor(R.color.reader_font_black);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_0));
                break;

            case 1:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_1));
                textColor = mContext.getResources().getColor(R.color.reader_font_black);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_1));
                break;

            case 2:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_2));
                textColor = mContext.getResources().getColor(R.color.reader_font_black);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_2));
                break;

            case 3:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_3));
                textColor = mContext.getResources().getColor(R.color.reader_font_black);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_3));
                break;

            case 4:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_4));
                textColor = mContext.getResources().getColor(R.color.reader_font_black);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_4));
                break;

            case 5:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_5));
                textColor = mContext.getResources().getColor(R.color.reader_font_black);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_5));
                break;

            case 6:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_6));
                textColor = mContext.getResources().getColor(R.color.reader_font_black);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_6));
                break;

            case 7:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_7));
                textColor = mContext.getResources().getColor(R.color.reader_font_black);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_7));
                break;

            case 8:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_8_black));
                textColor = mContext.getResources().getColor(R.color.reader_font_white);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_8_black));
                break;

            case 9:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_9_pure_black));
                textColor = mContext.getResources().getColor(R.color.reader_font_white);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_9_pure_black));
                break;

            case 10:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_10));
                textColor = mContext.getResources().getColor(R.color.reader_font_black);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_10));
                break;

            case 11:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_11));
                textColor = mContext.getResources().getColor(R.color.reader_font_black);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_11));
                break;

            case 12:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_12));
                textColor = mContext.getResources().getColor(R.color.reader_font_black);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_12));
                break;

            case 13:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_13));
                textColor = mContext.getResources().getColor(R.color.reader_font_black);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_13));
                break;

            case 14:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_14));
                textColor = mContext.getResources().getColor(R.color.reader_font_black);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_14));
                break;

            case 15:
                canvas.drawColor(mContext.getResources().getColor(R.color.reader_bg_15));
                textColor = mContext.getResources().getColor(R.color.reader_font_white);
                setBookPageBg(mContext.getResources().getColor(R.color.reader_bg_15));
                break;

        }

        setBgBitmap(bitmap);
        setM_textColor(textColor);
    }

    /**
     * 设置页面的背景颜色
     *
     * @param color
     */
    public void setBookPageBg(int color) {
        // The widget's background colour is set only when a widget is attached; the bitmap is
        // still replaced.
        if (mBookPageWidget != null) {
            mBookPageWidget.setBgColor(color);
        }
    }

    public void setDayOrNight(Boolean isDayOrNight) {
        // Rebuilds the background for the given mode and repaints the current page; a page and
        // widget must already exist.
        initBg(isDayOrNight);
        currentPage(false);
    }

    /**
     * 释放对象
     */
    public void clear() {
        // Drops the chapter, widget, listener-side event and page references on the shared
        // instance. Paints, background and the instance itself remain, so setPageWidget is needed
        // before opening again.
        mCurrenTxtChapter = null;
        mNextTxtChapter = null;
        mPreTxtChapter = null;
        mBookPageWidget = null;
        mPageEvent = null;
        cancelPage = null;
        prePage = null;
        currentPage = null;
    }

    public static Status getStatus() {
        return mStatus;
    }

    private TRPage getCurrentPage() {
        return currentPage;
    }

    private BookTask bookTask;


    /**
     * Loads the current chapter's pages off the UI thread, then picks and draws the starting page
     * in onPostExecute on the UI thread.
     */
    private class BookTask extends AsyncTask<Long, Void, Boolean> {
        @Override
        protected void onPostExecute(Boolean loaded) {
            super.onPostExecute(loaded);
            // 取消了就不要继续了
            if (isCancelled()) {
                return;
            }

            // 加载成功
            if (loaded) {
                Log.e("json", "mCurrenTxtChapter==" + mCurrenTxtChapter.toString());
                mStatus= PageFactory.Status.FINISH;
                // Resumes at the chapter's saved page if it exists, else at the first; e.g. saved
                // page 7 with 5 pages opens page 0.
                if (mCurPageList.size()-1 >= mCurrenTxtChapter.getDurChapterPage()) {
                    currentPage = mCurPageList.get(mCurrenTxtChapter.getDurChapterPage());
                } else {
                    currentPage = mCurPageList.get(0);
                }

                if (mBookPageWidget != null) {
                    currentPage(true);
                }
            } else {
                // Replaces the opening message on both bitmaps with the failure text and shows a
                // toast.
                mStatus = PageFactory.Status.FAIL;
                drawStatus(mBookPageWidget.getCurPage());
                drawStatus(mBookPageWidget.getNextPage());

                Toast.makeText(mContext, "打开书本失败！", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Boolean doInBackground(Long... params) {
            try {
                // A null path, a missing file and a chapter with no pages all report false.
                if(mCurrenTxtChapter.getBookPath() == null) {
                        return false;
                }
                mCurrenTxtChapter.setPageList(loadPages(getChapterReader(mCurrenTxtChapter.getBookPath())));
                mCurPageList = mCurrenTxtChapter.getPageList();
                if (mCurPageList.size() == 0) {
                    return false;
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
    }

    /**
     * 是否是第一页
     *
     * @return
     */
    public boolean isfirstPage() {
        return m_isfirstPage;
    }

    /**
     * 是否是最后一页
     *
     * @return
     */
    public boolean islastPage() {
        return m_islastPage;
    }

    // 绘制页面使用
    private TRPage cancelPage;

    private TRPage prePage;

    /**
     * 设置背景图片
     *
     * @param bitmap
     */
    public void setBgBitmap(Bitmap bitmap) {
        m_book_bg = bitmap;
    }

    public Bitmap getBgBitmap() {
        return m_book_bg;
    }

    public void setM_textColor(int m_textColor) {
        this.m_textColor = m_textColor;
    }

    public int getTextColor() {
        return m_textColor;
    }


    public float getFontSize() {
        return m_fontSize;
    }


    /**
     * Must be called before openChapter, whose status drawing and page painting use this widget's
     * bitmaps.
     */
    public void setPageWidget(PageWidget mBookPageWidget) {
        this.mBookPageWidget = mBookPageWidget;
    }

    public void setPageEvent(PageEvent pageEvent) {
        this.mPageEvent = pageEvent;
    }

}
