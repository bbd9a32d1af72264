// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry here serves.
package com.bytedance.msdk.api.v2;

/** Init settings; the stand-in serves no network, so it keeps none of them. */
public class GMAdConfig {
    /**
     * Setters ignore their values and build() keeps nothing; the SDK builder stores each setting.
     */
    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setOpenAdnTest(boolean openAdnTest) {
            return this;
        }

        public Builder setPublisherDid(String publisherDid) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
            return this;
        }

        public Builder setPangleOption(GMPangleOption option) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}
