/*
 * Handles one interstitial load result for BaseActivity, working with AdManager's interstitial
 * queue and in-flight counter. When AdManager already holds queued ads, the fresh ad joins the
 * queue and a queued one is shown; otherwise the fresh ad is shown directly and another is
 * preloaded. Each show reports the platform id, position code "3", eCPM and running total through
 * reportAdData. An ad that is not ready leads to loadInterstitialAd being retried after three
 * seconds.
 */
package com.jallenia.base.base

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.jallenia.base.ad.listener.InterstitialAdListener
import com.jallenia.base.manager.AdManager
import com.jallenia.base.util.MMKVUtil

class BaseActivityInterstitialAdLoadCallback(private val listener:InterstitialAdListener,private val interstitialAd:GMInterstitialFullAd,private val activity:BaseActivity<*,*>) : GMInterstitialFullAdLoadCallback {


    override fun onInterstitialFullAdLoad() {
        listener.onInterstitialLoaded()
        // The in-flight counter is decremented on both load success and load failure, so every
        // started load is counted down once.
        AdManager.ongoingRealTimeInsertNumber--
        if (AdManager.insertAdList.size > 0) {
            // While ads are queued, the new ad is pushed and one ad is popped and shown. The !!
            // relies on the push just before leaving the list non-empty.
            AdManager.pushInsertAd(interstitialAd)
            AdManager.popInsertAd()!!.let {
                if (it.isReady) {
                    it.setAdInterstitialFullListener(listener)
                    it.showAd(activity)
                    // The pre-eCPM is truncated through float, so 35.8 is reported as 35. The
                    // total is the stored "totalCpm" plus this value, and it is not saved here.
                    val ecpm:Int = it.showEcpm.preEcpm.toFloat().toInt()
                    var totalCpm = MMKVUtil.get("totalCpm", 0)
                    totalCpm += ecpm
                    activity.reportAdData(it.showEcpm.adNetworkPlatformId.toString(), "3", ecpm, totalCpm)
                } else {
                    // If the ad is not ready, a fresh interstitial load is scheduled 3 seconds
                    // later.
                    activity.mHandler.postDelayed({
                        activity.loadInterstitialAd(listener)
                    }, 3000)
                }


            }

        } else {
            //load回调里一定要判断是否ready，ready以后才能展示
            if (interstitialAd.isReady) {
                // Only on this direct-show path is another interstitial preloaded after reporting;
                // a show taken from the queue triggers no preload.
                interstitialAd.setAdInterstitialFullListener(listener)
                interstitialAd.showAd(activity)
                var ecpm:Int = interstitialAd.showEcpm.preEcpm.toFloat().toInt()
                var totalCpm = MMKVUtil.get("totalCpm", 0)
                totalCpm += ecpm
                activity.reportAdData(
                    interstitialAd.showEcpm.adNetworkPlatformId.toString(),
                    "3",
                    ecpm,
                    totalCpm
                )
                //预加载广告
                AdManager.preloadInsertAd(activity)
            } else {
                activity.mHandler.postDelayed({
                    activity.loadInterstitialAd(listener)
                }, 3000)
            }
        }

    }

    override fun onInterstitialFullCached() {
    }

    override fun onInterstitialFullLoadFail(adError: AdError) {
        // A failed load only notifies the listener and releases its count; no retry is scheduled
        // here.
        listener.onInterstitialLoadFail(adError)

        AdManager.ongoingRealTimeInsertNumber--
    }

}
