// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry here serves.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.standin.FullScreenAd;

/** Shown: onRewardedAdShow; played to the end: onRewardVerify; then onRewardedAdClosed. */
public class GMRewardAd extends FullScreenAd {
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        load(callback::onRewardVideoLoadFail, callback::onRewardVideoAdLoad, callback::onRewardVideoCached);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        show(activity, error -> {
            if (listener != null) {
                listener.onRewardedAdShowFail(error);
            }
        });
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onRewardedAdShow();
        }
    }

    @Override
    protected void onClosed(boolean playedToEnd) {
        if (listener == null) {
            return;
        }
        if (playedToEnd) {
            // This RewardItem carries nothing, while the SDK's item reports the reward amount and
            // name; onVideoComplete is never called here.
            listener.onRewardVerify(new RewardItem() {
            });
        }
        listener.onRewardedAdClosed();
    }
}
