/** Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served by the registry): an ad request. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        /**
         * Every setter ignores its argument, so this AdSlot is empty, unlike the SDK's, which
         * carries these settings.
         */
        public AdSlot build() {
            return new AdSlot();
        }
    }
}
