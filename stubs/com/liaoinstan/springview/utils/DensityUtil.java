/** Stand-in for SpringView (com.liaoinstan.springview): density conversion (not served by the registry). */
package com.liaoinstan.springview.utils;

import android.content.res.Resources;

public class DensityUtil {
    private DensityUtil() {
    }

    public static float px2dp(float pxValue) {
        return pxValue / Resources.getSystem().getDisplayMetrics().density;
    }
}
