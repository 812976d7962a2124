/*
 * Turns a Throwable into its printed stack-trace text and writes that text to the Android error
 * log.
 */
package com.lannerio.sent.basic.basenetwork;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 用于日志搜集工具
 */

public class ExceptionUtil {


    public static String collectionExceptionInfo(Throwable e) {
        // A null throwable yields an empty string, so logException then logs an empty message.
        if (e == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        Throwable cause = e.getCause();
        // Each cause's trace is appended after the outer one, following getCause until it returns
        // null.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        buffer.append(writer.toString());
        return buffer.toString();
    }

    public static void logException(Throwable e) {
        Log.e("ExceptionUtil", collectionExceptionInfo(e));
    }
}
