/** Stand-in for SuperTextView (com.coorchice.library): a TextView whose background draws the solid and stroke colours set on it (not served by the registry). */
package com.coorchice.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private int solid = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SuperTextView setSolid(int color) {
        this.solid = color;
        updateBackground();
        return this;
    }

    public SuperTextView setStrokeColor(int color) {
        this.strokeColor = color;
        updateBackground();
        return this;
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solid);
        // The stroke is fixed at 1dp and the corners stay square here, while SuperTextView takes
        // both from its own stroke-width and corner settings.
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        drawable.setStroke(strokeWidth, strokeColor);
        setBackground(drawable);
    }
}
