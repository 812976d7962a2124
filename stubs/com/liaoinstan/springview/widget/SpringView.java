/** Stand-in for SpringView (com.liaoinstan.springview): a pull container; pulling its content down past the header refreshes, pulling up past the footer loads more (not served by the registry). */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseHeader;

public class SpringView extends FrameLayout {

    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        int getDragLimitHeight(View rootView);

        int getDragMaxHeight(View rootView);

        int getDragSpringHeight(View rootView);

        void onPreDrag(View rootView);

        void onDropAnim(View rootView, int dy);

        void onLimitDes(View rootView, boolean upORdown);

        void onStartAnim();

        void onFinishAnim();
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** OVERLAP keeps the header still behind the content; FOLLOW moves it with the content. */
    public enum Type {
        OVERLAP,
        FOLLOW
    }

    private final int touchSlop;
    private final int defaultLimit;
    private View content;
    private final FrameLayout headerLay;
    private final FrameLayout footerLay;
    private DragHander headerHander;
    private DragHander footerHander;
    private OnFreshListener listener;
    private Type type = Type.FOLLOW;
    private boolean enableHeader = true;
    private boolean enableFooter = true;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean pastLimit;
    /** Content offset: positive while the header shows, negative while the footer shows. */
    private float offset;
    private boolean refreshing;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultLimit = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        headerLay = new FrameLayout(context);
        footerLay = new FrameLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        addView(headerLay, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footerLay, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (headerHander == null) {
            setHeader(new TextHander("下拉刷新", "松开刷新", "正在刷新..."));
        }
        if (footerHander == null) {
            setFooter(new TextHander("上拉加载更多", "松开加载", "正在加载..."));
        }
        applyOffset();
    }

    public void setHeader(DragHander headerHander) {
        this.headerHander = headerHander;
        fill(headerLay, headerHander);
    }

    public void setFooter(DragHander footerHander) {
        this.footerHander = footerHander;
        fill(footerLay, footerHander);
    }

    private static void fill(FrameLayout lay, DragHander hander) {
        lay.removeAllViews();
        // Handers may attach their layout to the holder themselves (attachToRoot true).
        View view = hander.getView(LayoutInflater.from(lay.getContext()), lay);
        if (view != null && view != lay && view.getParent() == null) {
            lay.addView(view);
        }
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setType(Type type) {
        this.type = type;
        applyOffset();
    }

    public void setEnableFooter(boolean enableFooter) {
        this.enableFooter = enableFooter;
    }

    /** Ends a refresh or load: the header/footer hide again. */
    public void onFinishFreshAndLoad() {
        if (refreshing) {
            refreshing = false;
            (offset > 0 ? headerHander : footerHander).onFinishAnim();
        }
        offset = 0;
        applyOffset();
    }

    /**
     * Only getDragLimitHeight is asked. getDragMaxHeight and getDragSpringHeight are never called
     * in this stub: a pull is capped at twice the limit and a refresh rests at the limit.
     * SpringView asks the hander for both of those heights instead.
     */
    private int limit(View lay, DragHander hander) {
        int limit = hander.getDragLimitHeight(lay);
        if (limit <= 0) {
            limit = lay.getHeight();
        }
        return limit > 0 ? limit : defaultLimit;
    }

    private boolean canPull(float dy) {
        if (dy > 0) {
            return enableHeader && headerHander != null && !content.canScrollVertically(-1);
        }
        return enableFooter && footerHander != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && canPull(dy)) {
                    startDrag(dy);
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    if (Math.abs(dy) > touchSlop && canPull(dy)) {
                        startDrag(dy);
                        lastY = ev.getY();
                    }
                    return true;
                }
                moveBy((ev.getY() - lastY) / 2);
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag(float dy) {
        dragging = true;
        pastLimit = false;
        if (dy > 0) {
            headerHander.onPreDrag(headerLay);
        } else {
            footerHander.onPreDrag(footerLay);
        }
    }

    private void moveBy(float dy) {
        boolean top = offset > 0 || (offset == 0 && dy > 0);
        float next = offset + dy;
        if (top) {
            offset = Math.max(0, Math.min(next, limit(headerLay, headerHander) * 2));
            headerHander.onDropAnim(headerLay, (int) offset);
            boolean past = offset >= limit(headerLay, headerHander);
            if (past != pastLimit) {
                pastLimit = past;
                headerHander.onLimitDes(headerLay, !past);
            }
        } else {
            offset = Math.min(0, Math.max(next, -limit(footerLay, footerHander) * 2));
            footerHander.onDropAnim(footerLay, (int) -offset);
            boolean past = -offset >= limit(footerLay, footerHander);
            if (past != pastLimit) {
                pastLimit = past;
                footerHander.onLimitDes(footerLay, past);
            }
        }
        applyOffset();
    }

    /**
     * The offset jumps straight to the limit or to zero, whereas SpringView scrolls the content
     * there with an animation.
     */
    private void release() {
        if (offset > 0 && offset >= limit(headerLay, headerHander)) {
            offset = limit(headerLay, headerHander);
            startAction();
        } else if (offset < 0 && -offset >= limit(footerLay, footerHander)) {
            offset = -limit(footerLay, footerHander);
            startAction();
        } else {
            offset = 0;
            applyOffset();
        }
    }

    /**
     * onStartAnim and the listener run at once, inside the touch-up handling. SpringView runs them
     * only after its scroll to the refresh height.
     */
    private void startAction() {
        refreshing = true;
        applyOffset();
        if (offset > 0) {
            headerHander.onStartAnim();
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            footerHander.onStartAnim();
            if (listener != null) {
                listener.onLoadmore();
            }
        }
    }

    private void applyOffset() {
        if (content == null) {
            return;
        }
        content.setTranslationY(offset);
        int headerHeight = headerLay.getHeight() > 0 ? headerLay.getHeight() : defaultLimit;
        int footerHeight = footerLay.getHeight() > 0 ? footerLay.getHeight() : defaultLimit;
        if (type == Type.FOLLOW) {
            headerLay.setTranslationY(offset - headerHeight);
            footerLay.setTranslationY(offset + footerHeight);
        } else {
            headerLay.setTranslationY(offset > 0 ? 0 : -headerHeight);
            footerLay.setTranslationY(offset < 0 ? 0 : footerHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    /** The header/footer used when none is set: a line of text for each state. */
    private static class TextHander extends BaseHeader {
        private final String pull;
        private final String release;
        private final String loading;
        private TextView textView;
        private boolean past;

        TextHander(String pull, String release, String loading) {
            this.pull = pull;
            this.release = release;
            this.loading = loading;
        }

        @Override
        public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
            textView = new TextView(viewGroup.getContext());
            textView.setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    viewGroup.getResources().getDisplayMetrics());
            textView.setPadding(0, pad, 0, pad);
            textView.setText(pull);
            return textView;
        }

        @Override
        public void onPreDrag(View rootView) {
            past = false;
            textView.setText(pull);
        }

        @Override
        public void onDropAnim(View rootView, int dy) {
        }

        @Override
        public void onLimitDes(View rootView, boolean upORdown) {
            past = !past;
            textView.setText(past ? release : pull);
        }

        @Override
        public void onStartAnim() {
            textView.setText(loading);
        }

        @Override
        public void onFinishAnim() {
            textView.setText(pull);
        }
    }
}
