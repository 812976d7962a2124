/** Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served by the registry): makes the ad loaders. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
