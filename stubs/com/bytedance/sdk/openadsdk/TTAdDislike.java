/** Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served by the registry): "dislike" dialog callbacks. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onCancel();

        void onSelected(int position, String value, boolean enforce);

        void onShow();
    }
}
