package book_reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import book_reader.util.DisplayUtils;

import com.learn.exo.player.readerlibrary.R;

/**
 * 翻页控件：PageFactory 把离开的页画进 getCurPage()，把到来的页画进 getNextPage()，
 * 本控件按翻页模式（0 仿真，1 覆盖，2 平移，3 无）在两张图之间做动画，结束后交换两张图。
 * 点击左侧三分之一上一页，右侧三分之一下一页，中间呼出菜单；也可左右滑动翻页。
 */
public class PageWidget extends View {

    public interface TouchListener {
        void center();

        Boolean prePage();

        Boolean nextPage();

        void cancel();
    }

    private static final int ANIM_DURATION = 300;

    private final int mScreenWidth;
    private final int mScreenHeight;
    private Bitmap mCurPageBitmap;
    private Bitmap mNextPageBitmap;
    private int mBgColor = Color.WHITE;
    private int mPageMode;

    private TouchListener mTouchListener;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final Paint mShadowPaint = new Paint();

    private float mDownX;
    private float mOffsetX;
    private boolean mMoved;
    private boolean mTurning;
    private boolean mIsNext;
    private boolean mNoPage;
    private boolean mCancel;
    private boolean isRunning = false;

    public PageWidget(Context context) {
        this(context, null);
    }

    public PageWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = (int) (DisplayUtils.getPageWidgetHeight(context)
                - context.getResources().getDimension(R.dimen.readingAdHeight));
        mCurPageBitmap = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.RGB_565);
        mNextPageBitmap = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.RGB_565);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Bitmap getCurPage() {
        return mCurPageBitmap;
    }

    public Bitmap getNextPage() {
        return mNextPageBitmap;
    }

    public void setBgColor(int color) {
        mBgColor = color;
    }

    public void setPageMode(int pageMode) {
        mPageMode = pageMode;
    }

    public int getPageMode() {
        return mPageMode;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                abortAnimation();
                mDownX = x;
                mOffsetX = 0;
                mMoved = false;
                mTurning = false;
                mNoPage = false;
                mCancel = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.abs(x - mDownX) > mTouchSlop) {
                    mMoved = true;
                    mIsNext = x < mDownX;
                    mNoPage = !turn(mIsNext);
                }
                if (mMoved && !mNoPage) {
                    mOffsetX = mIsNext ? Math.min(0, x - mDownX) : Math.max(0, x - mDownX);
                    isRunning = true;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mMoved) {
                    if (x > mScreenWidth / 3f && x < mScreenWidth * 2 / 3f) {
                        if (mTouchListener != null) {
                            mTouchListener.center();
                        }
                        break;
                    }
                    mIsNext = x >= mScreenWidth * 2 / 3f;
                    mNoPage = !turn(mIsNext);
                } else if (!mNoPage) {
                    // 手指往回拖过起点一小段即取消翻页
                    mCancel = mIsNext ? x - mDownX > -mTouchSlop : x - mDownX < mTouchSlop;
                    if (mCancel && mTouchListener != null) {
                        mTouchListener.cancel();
                    }
                }
                if (!mNoPage) {
                    startAnimation();
                }
                break;
        }
        return true;
    }

    private boolean turn(boolean next) {
        if (mTouchListener == null) {
            return false;
        }
        Boolean turned = next ? mTouchListener.nextPage() : mTouchListener.prePage();
        mTurning = turned != null && turned;
        return mTurning;
    }

    private void startAnimation() {
        if (mPageMode == 3) {
            finishTurn();
            return;
        }
        int target = mCancel ? 0 : (mIsNext ? -mScreenWidth : mScreenWidth);
        int start = (int) mOffsetX;
        isRunning = true;
        mScroller.startScroll(start, 0, target - start, 0, ANIM_DURATION);
        invalidate();
    }

    /**
     * 结束正在进行的动画，直接落到终点
     */
    public void abortAnimation() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        if (isRunning) {
            finishTurn();
        }
    }

    private void finishTurn() {
        if (mTurning && !mCancel) {
            Bitmap temp = mCurPageBitmap;
            mCurPageBitmap = mNextPageBitmap;
            mNextPageBitmap = temp;
        }
        mTurning = false;
        mOffsetX = 0;
        isRunning = false;
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (isRunning && mScroller.computeScrollOffset()) {
            mOffsetX = mScroller.getCurrX();
            postInvalidate();
            if (mScroller.isFinished()) {
                finishTurn();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mBgColor);
        if (!isRunning || mOffsetX == 0) {
            canvas.drawBitmap(mCurPageBitmap, 0, 0, null);
            return;
        }
        float offset = mOffsetX;
        if (mPageMode == 2) {
            // 平移：两页一起移动
            if (mIsNext) {
                canvas.drawBitmap(mCurPageBitmap, offset, 0, null);
                canvas.drawBitmap(mNextPageBitmap, offset + mScreenWidth, 0, null);
            } else {
                canvas.drawBitmap(mNextPageBitmap, offset - mScreenWidth, 0, null);
                canvas.drawBitmap(mCurPageBitmap, offset, 0, null);
            }
            return;
        }
        // 覆盖与仿真：上层页移动，下层页不动；仿真在页边加一道阴影
        float edge;
        if (mIsNext) {
            canvas.drawBitmap(mNextPageBitmap, 0, 0, null);
            canvas.drawBitmap(mCurPageBitmap, offset, 0, null);
            edge = offset + mScreenWidth;
        } else {
            canvas.drawBitmap(mCurPageBitmap, 0, 0, null);
            canvas.drawBitmap(mNextPageBitmap, offset - mScreenWidth, 0, null);
            edge = offset;
        }
        int shadowWidth = mPageMode == 0 ? 40 : 12;
        mShadowPaint.setShader(new LinearGradient(edge, 0, edge + shadowWidth, 0,
                0x66000000, 0x00000000, Shader.TileMode.CLAMP));
        canvas.drawRect(edge, 0, edge + shadowWidth, mScreenHeight, mShadowPaint);
    }
}
