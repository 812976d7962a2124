/** Stand-in for SimpleRatingBar (com.willy.ratingbar): a row of stars filled up to the rating (not served by the registry). */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScaleRatingBar extends LinearLayout {
    private static final int FILLED = Color.parseColor("#FFFFA600");
    private static final int EMPTY = Color.parseColor("#FFD8D8D8");

    private int numStars = 5;
    private float rating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Ignores the XML attributes the library reads, so there are always five stars, and touch
        // never changes the rating here.
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < numStars; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            addView(star);
        }
        showRating();
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(rating, numStars));
        showRating();
    }

    public float getRating() {
        return rating;
    }

    private void showRating() {
        for (int i = 0; i < numStars; i++) {
            // A star counts as filled from half of it on.
            ((TextView) getChildAt(i)).setTextColor(rating >= i + 0.5f ? FILLED : EMPTY);
        }
    }
}
