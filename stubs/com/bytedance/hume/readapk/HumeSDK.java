/** Stand-in for HumeSDK (com.bytedance.hume.readapk, not served by the registry): no channel is written into this build, so the channel is empty. */
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }
}
