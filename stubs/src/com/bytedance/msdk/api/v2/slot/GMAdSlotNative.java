// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry here serves.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

/** Feed slot: the stand-in uses the ad count and the width (dp); it ignores the rest. */
public class GMAdSlotNative {
    private final int adCount;
    private final int width;

    private GMAdSlotNative(int adCount, int width) {
        this.adCount = adCount;
        this.width = width;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getWidth() {
        return width;
    }

    public static class Builder {
        private int adCount = 1;
        private int width;

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        /**
         * Keeps only the width, which becomes the feed ad's width in dp; the height and the other
         * setters are dropped, unlike the SDK.
         */
        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(adCount, width);
        }
    }
}
