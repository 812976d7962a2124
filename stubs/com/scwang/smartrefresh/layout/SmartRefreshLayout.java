/** Stand-in for SmartRefreshLayout 1.x: a pull container; pulling its content down past the header refreshes, pulling up past the footer loads more (the 1.x package is not served by the registry). */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int limit;
    private final TextView header;
    private final TextView footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private float downY;
    private float lastY;
    private boolean dragging;
    /** Content offset: positive while the header shows, negative while the footer shows. */
    private float offset;
    private boolean busy;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        limit = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        header = line(context, "下拉刷新");
        footer = line(context, "上拉加载更多");
    }

    private TextView line(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, limit, Gravity.TOP));
        addView(footer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, limit, Gravity.BOTTOM));
        applyOffset();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (offset > 0) {
            finish();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (offset < 0) {
            finish();
        }
        return this;
    }

    /**
     * Closes at once and resets both texts. SmartRefreshLayout by default holds a finished state
     * for a short delay and animates the header or footer back.
     */
    private void finish() {
        busy = false;
        offset = 0;
        header.setText("下拉刷新");
        footer.setText("上拉加载更多");
        applyOffset();
    }

    @Override
    public boolean autoRefresh() {
        if (busy || !enableRefresh) {
            return false;
        }
        // Jumps to the open offset and calls the listener synchronously, inside autoRefresh.
        // SmartRefreshLayout animates the header open first and reports the refresh afterwards.
        offset = limit;
        start();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (busy || !enableLoadMore) {
            return false;
        }
        offset = -limit;
        start();
        return true;
    }

    private boolean canPull(float dy) {
        if (dy > 0) {
            return enableRefresh && !content.canScrollVertically(-1);
        }
        return enableLoadMore && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || busy) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            checkDragStart(ev);
        }
        return dragging;
    }

    private void checkDragStart(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (Math.abs(dy) > touchSlop && canPull(dy)) {
            dragging = true;
            lastY = ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || busy) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragStart(ev);
                } else {
                    moveBy((ev.getY() - lastY) / 2);
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void moveBy(float dy) {
        boolean top = offset > 0 || (offset == 0 && dy > 0);
        offset = top ? Math.max(0, Math.min(offset + dy, limit * 2)) : Math.min(0, Math.max(offset + dy, -limit * 2));
        header.setText(offset >= limit ? "释放立即刷新" : "下拉刷新");
        footer.setText(-offset >= limit ? "释放立即加载" : "上拉加载更多");
        applyOffset();
    }

    private void release() {
        if (Math.abs(offset) >= limit) {
            offset = offset > 0 ? limit : -limit;
            start();
        } else {
            offset = 0;
            applyOffset();
        }
    }

    private void start() {
        busy = true;
        applyOffset();
        if (offset > 0) {
            header.setText("正在刷新...");
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else {
            footer.setText("正在加载...");
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        }
    }

    private void applyOffset() {
        if (content == null) {
            return;
        }
        content.setTranslationY(offset);
        header.setTranslationY(offset - limit);
        footer.setTranslationY(offset + limit);
    }
}
