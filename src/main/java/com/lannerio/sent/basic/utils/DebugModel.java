/*
 * Sends messages to Android logcat only while one shared static debug flag is on. Messages longer
 * than 2000 characters are split into pieces, each sent as a separate log call under the same tag.
 */
package com.lannerio.sent.basic.utils;

import android.util.Log;

/**
 * 调试信息
 */


public class DebugModel {
    /**
     * Shared by every caller and starts true, so logging stays on until initDebug(false) is
     * called.
     */
    private static boolean m_is_debug = true;

    public static void initDebug(boolean is_debug) {
        m_is_debug = is_debug;
    }


    /**
     * 输出调试信息，超过2000字符时分段输出
     */
    public static void eLog(String strType, String strMsg) {
        if (!m_is_debug)
            return;

        String strExtraMsg = new String(strMsg);
        // A null or empty tag, or an empty message, logs nothing. A null message throws at new
        // String above, and eLog does not catch that.
        if ((null == strType) || (0 == strType.length()) || (0 == strExtraMsg.length())) {
            return;
        }
        if (strExtraMsg.length() <= 2000) {
            Log.e(strType, strExtraMsg);
        }
        else {
            // Example: 4500 chars log as 2000, 2000, then the 500-char rest below. Exactly 4000
            // logs two 2000-char pieces, because the loop stops once the rest is no longer over
            // 2000.
            while (strExtraMsg.length() > 2000) {
                String logContent = strExtraMsg.substring(0, 2000);
                strExtraMsg = strExtraMsg.substring(2000);
                Log.e(strType, logContent);
            }
            Log.e(strType, strExtraMsg);
        }
    }

    /**
     * Splits the same way as eLog but logs at info level, and it catches and drops any exception,
     * such as the one a null message raises.
     */
    public static void logNormal(String strType, String strMsg) {
        try {
            if (!m_is_debug)
                return;

            String strExtraMsg = new String(strMsg);
            if ((null == strType) || (0 == strType.length()) || (0 == strExtraMsg.length())) {
                return;
            }
            if (strExtraMsg.length() <= 2000) {
                Log.i(strType, strExtraMsg);
            }
            else {
                while (strExtraMsg.length() > 2000) {
                    String logContent = strExtraMsg.substring(0, 2000);
                    strExtraMsg = strExtraMsg.substring(2000);
                    Log.i(strType, logContent);
                }
                Log.i(strType, strExtraMsg);
            }
        } catch (Exception e) {
        }
    }

    public static void logNormal(String strMsg) {
        logNormal("feng", strMsg);
    }
}
