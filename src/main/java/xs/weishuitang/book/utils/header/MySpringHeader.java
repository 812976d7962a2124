/*
 * Header for a spring-drag container: getView inflates the layout and keeps its text view, which
 * onLimitDes later sets to the previous-chapter loading message, so getView must run first.
 */
package xs.weishuitang.book.utils.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseHeader;

import xs.weishuitang.book.R;

public class MySpringHeader extends BaseHeader {
    private TextView textView;

    public MySpringHeader() {
    }

    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true, inflate returns the parent group itself, so the lookup searches
        // all of it.
        View headView = inflater.inflate(R.layout.my_spring_header, viewGroup, true);
        this.textView = headView.findViewById(R.id.text_spring_header);
        return headView;
    }

    public void onPreDrag(View rootView) {
    }

    public void onDropAnim(View rootView, int dragHeight) {
    }

    public void onLimitDes(View rootView, boolean upORdown) {
        // The same message is set whatever the direction flag says.
        this.textView.setText("正在加载上一章，请稍后....");
    }

    public void onStartAnim() {
    }

    public void onFinishAnim() {
    }
}
