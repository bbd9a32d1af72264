// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry here serves.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.standin.FullScreenAd;

import java.util.ArrayList;
import java.util.List;

/** Loads the slot's count of feed ads on the main looper; fails like the full-screen ads do. */
public class GMUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;
    private boolean destroyed;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            AdError error = FullScreenAd.loadError(adUnitId);
            if (error != null) {
                callback.onAdLoadedFail(error);
            } else {
                List<GMNativeAd> ads = new ArrayList<>();
                // Always delivers max(1, adCount) ads, e.g. 3 for setAdCount(3) and 1 for 0; the
                // SDK may return fewer.
                for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
                    ads.add(new GMNativeAd(context, adSlot.getWidth()));
                }
                callback.onAdLoaded(ads);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
