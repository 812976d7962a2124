/*
 * A ViewPager that takes every touch sequence away from its child views and keeps its ancestors
 * from taking it. It also reports touch phases to an optional IontouchViewpager callback.
 * onInterceptTouchEvent always returns true, so children never get touches. onTouchEvent notifies
 * the callback on every event and blocks parent interception on down and move. An up within 20 px
 * of the down point on both axes counts as a tap: it calls onSingleTouch and is consumed instead
 * of reaching ViewPager's paging logic.
 */
package com.lannerio.sent.basic.CustomView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义ViewPager,阻止父控件拦截触摸事件,拦截点击事件并回调单击
 */
public class CustomViewPager extends ViewPager {
    private IontouchViewpager ontouchViewpager;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * downP is kept between events and set on ACTION_DOWN; curP is updated on every event and
     * holds the up position when the tap test runs.
     */
    PointF downP = new PointF();
    PointF curP = new PointF();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ontouchViewpager != null) {
            ontouchViewpager.ontoucheViewPagerMethod();
        }
        curP.x = event.getX();
        curP.y = event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downP.x = event.getX();
            downP.y = event.getY();
            // 1:请求父控件不进行拦截
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 1:请求父控件不进行拦截
            getParent().requestDisallowInterceptTouchEvent(true);

        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (ontouchViewpager != null) {
                ontouchViewpager.onUpviewpagerMethod();
            }
            // Example: down (100,100) and up (115,85) give differences of -15 and 15, so it is a
            // tap. Up at (125,100) gives -25, so the event goes to super. The equality test is
            // already covered by the range test.
            if ((downP.x == curP.x && downP.y == curP.y) || ((downP.x - curP.x) <= 20 && (downP.x - curP.x) >= -20
                    && (downP.y - curP.y) <= 20 && (downP.y - curP.y) >= -20)) {

                if (ontouchViewpager != null) {
                    ontouchViewpager.onSingleTouch();
                }

                return true;
            }
        }
        return super.onTouchEvent(event);
    }


    public void setViewPagerOntouche(IontouchViewpager ontouchViewpager) {

        this.ontouchViewpager = ontouchViewpager;
    }

    /**
     * Because this is an inner class, creating one needs a pager instance, e.g. pager.new
     * IontouchViewpager(){...}. Its hooks are empty, so a subclass overrides only the ones it
     * needs.
     */
    public abstract class IontouchViewpager {
        public void onSingleTouch() {

        }

        public void ontoucheViewPagerMethod() {

        }

        public void onUpviewpagerMethod() {

        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }


}
