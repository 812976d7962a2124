/*
 * Ignores the data and replies with an empty string, so a page that gave a callback gets it called
 * with "". Subclasses can override handler to act on messages.
 */
package xs.weishuitang.book.view.webviewjs;

/**
 * 页面发来的消息的处理者，默认不处理、回空串
 */
public class DefaultHandler {

    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
