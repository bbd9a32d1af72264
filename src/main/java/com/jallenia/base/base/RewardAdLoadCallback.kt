/*
 * Handles a rewarded video load result and follows the same flow as the interstitial callback.
 * Each outcome lowers AdManager's count of ongoing video requests. A failure shows a toast before
 * notifying the listener. A success shows either a queued ad or this one. When the chosen ad is
 * not ready, loadRewardAd is retried on the activity handler after 5 seconds.
 */
package com.jallenia.base.base

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.jallenia.base.ad.listener.RewardedAdListener
import com.jallenia.base.manager.AdManager
import com.jallenia.base.util.MMKVUtil
import unnamed.ToastUtil

/**
 * 激励视频广告 - 广告请求回调
 */
class RewardAdLoadCallback(
    private val listener: RewardedAdListener?,
    private val mttRewardAd: GMRewardAd,
    private val activity: AdBaseActivity<*, *>
) : GMRewardedAdLoadCallback {
    override fun onRewardVideoLoadFail(adError: AdError) {
        // The counter is lowered before the toast and the callback, so a listener that requests
        // again already sees the reduced count.
        AdManager.ongoingRealTimeVideoNumber -= 1
        ToastUtil.show("\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5~")
        listener?.onRewardVideoLoadFail(adError)
    }

    override fun onRewardVideoCached() {
        // Caching is only forwarded; showing is driven by onRewardVideoAdLoad.
        listener?.onRewardVideoCached()
    }

    override fun onRewardVideoAdLoad() {
        listener?.onRewardVideoAdLoad()
        AdManager.ongoingRealTimeVideoNumber -= 1

        when {
            // A non-empty queue takes the new ad, and the ad popVideoAd returns is shown instead.
            // The !! relies on that pop returning an ad right after the push.
            AdManager.videoAdList.size > 0 -> {
                AdManager.pushVideoAd(mttRewardAd)

                val pollVideoAd = AdManager.popVideoAd()!!
                when {
                    pollVideoAd.isReady -> {
                        pollVideoAd.setRewardAdListener(listener)
                        pollVideoAd.showRewardAd(activity)

                        val autPrice = pollVideoAd.showEcpm.preEcpm.toFloat().toInt()
                        val totalCpm = MMKVUtil.get("totalCpm", 0) + autPrice
                        activity.reportAdData(pollVideoAd.showEcpm.adNetworkPlatformId.toString(), "2", autPrice, totalCpm)
                    }
                    else -> activity.mHandler.postDelayed(Runnable {
                        activity.loadRewardAd(listener)
                    }, 5000)
                }
            }
            mttRewardAd.isReady -> {
                mttRewardAd.setRewardAdListener(listener)
                mttRewardAd.showRewardAd(activity)

                val autPrice = mttRewardAd.showEcpm.preEcpm.toFloat().toInt()
                val totalCpm = MMKVUtil.get("totalCpm", 0) + autPrice
                activity.reportAdData(mttRewardAd.showEcpm.adNetworkPlatformId.toString(), "2", autPrice, totalCpm)

                // Asks AdManager to preload another rewarded ad after a direct show.
                AdManager.preloadRewardAd(activity)
            }
            else -> activity.mHandler.postDelayed(Runnable {
                activity.loadRewardAd(listener)
            }, 5000)
        }
    }
}
