/*
 * One-method callback that carries a handler's reply string back toward the page.
 */
package xs.weishuitang.book.view.webviewjs;

/**
 * 回传给页面的数据
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
