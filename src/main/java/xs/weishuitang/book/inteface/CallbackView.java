/*
 * Callback interface that hands a View to the code that implements it.
 */
package xs.weishuitang.book.inteface;

import android.view.View;

public interface CallbackView {
    void callBack(View view);
}
