/*
 * Handles an interstitial load result and decides which ad to show. Every result, success or
 * failure, lowers AdManager's count of ongoing requests. On success, a non-empty queue receives
 * the new ad and the popped ad is shown instead. With an empty queue, the new ad is shown directly
 * and another is preloaded. If the chosen ad is not ready, loading is retried after 3 seconds.
 */
package com.jallenia.base.base

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.jallenia.base.ad.listener.InterstitialAdListener
import com.jallenia.base.manager.AdManager
import com.jallenia.base.util.MMKVUtil

/**
 * 插屏广告 - 广告请求回调
 */
class InterstitialAdLoadCallback(
    private val listener: InterstitialAdListener,
    private val mInterstitialAd: GMInterstitialFullAd,
    private val activity: AdBaseActivity<*, *>
) : GMInterstitialFullAdLoadCallback {

    override fun onInterstitialFullLoadFail(adError: AdError) {
        listener.onInterstitialLoadFail(adError)

        AdManager.ongoingRealTimeInsertNumber -= 1
    }

    override fun onInterstitialFullAdLoad() {
        listener.onInterstitialLoaded()
        AdManager.ongoingRealTimeInsertNumber -= 1

        when {
            AdManager.insertAdList.size > 0 -> {
                AdManager.pushInsertAd(mInterstitialAd)

                // Non-null is assumed because an ad was pushed just before this pop.
                val pollInsertAd = AdManager.popInsertAd()!!
                when {
                    pollInsertAd.isReady -> {
                        pollInsertAd.setAdInterstitialFullListener(listener)
                        pollInsertAd.showAd(activity)

                        // The price is the show eCPM truncated to an int, e.g. "5.9" gives 5, and
                        // the total passed on is the stored totalCpm plus it.
                        val autPrice = pollInsertAd.showEcpm.preEcpm.toFloat().toInt()
                        val totalCpm = MMKVUtil.get("totalCpm", 0) + autPrice
                        activity.reportAdData(pollInsertAd.showEcpm.adNetworkPlatformId.toString(), "3", autPrice, totalCpm)
                    }
                    else -> activity.mHandler.postDelayed(Runnable {
                        activity.loadInterstitialAd(listener)
                    }, 3000)
                }
            }
            mInterstitialAd.isReady -> {
                mInterstitialAd.setAdInterstitialFullListener(listener)
                mInterstitialAd.showAd(activity)

                val autPrice = mInterstitialAd.showEcpm.preEcpm.toFloat().toInt()
                val totalCpm = MMKVUtil.get("totalCpm", 0) + autPrice
                activity.reportAdData(mInterstitialAd.showEcpm.adNetworkPlatformId.toString(), "3", autPrice, totalCpm)

                // Preloading happens only on this direct path; the queued path shows a stored ad
                // without requesting a new one.
                AdManager.preloadInsertAd(activity)
            }
            else -> activity.mHandler.postDelayed(Runnable {
                activity.loadInterstitialAd(listener)
            }, 3000)
        }
    }


    override fun onInterstitialFullCached() {
        // 不需要实现
    }
}
