/*
 * Passes any Throwable on to a shared network-layer logger. It never rethrows.
 */
package xs.weishuitang.book.utils;

/**
 * 异常信息记录
 */
public class ExceptionUtil {

    public static void collectionExceptionInfo(Throwable e) {
        com.lannerio.sent.basic.basenetwork.ExceptionUtil.logException(e);
    }
}
