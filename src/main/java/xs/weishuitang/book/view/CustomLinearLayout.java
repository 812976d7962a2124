/*
 * A LinearLayout whose public intercept flag, when true, takes every touch gesture from its
 * children to its own onTouchEvent; when false, children receive touches as usual.
 */
package xs.weishuitang.book.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {
    public boolean intercept = false;


    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept;
    }

}
