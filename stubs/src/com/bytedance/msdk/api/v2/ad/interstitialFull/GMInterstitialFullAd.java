// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry here serves.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.standin.FullScreenAd;

/** Shown: onInterstitialFullShow; closed (at the end or before): onInterstitialFullClosed. */
public class GMInterstitialFullAd extends FullScreenAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        load(callback::onInterstitialFullLoadFail, callback::onInterstitialFullAdLoad,
                callback::onInterstitialFullCached);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        show(activity, error -> {
            if (listener != null) {
                listener.onInterstitialFullShowFail(error);
            }
        });
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onInterstitialFullShow();
        }
    }

    /**
     * Only onInterstitialFullClosed fires, whatever playedToEnd is; the SDK also reports
     * onVideoComplete, onSkippedVideo and clicks.
     */
    @Override
    protected void onClosed(boolean playedToEnd) {
        if (listener != null) {
            listener.onInterstitialFullClosed();
        }
    }
}
