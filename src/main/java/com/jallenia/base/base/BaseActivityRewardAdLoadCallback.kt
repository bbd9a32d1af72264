/*
 * Handles one rewarded-video load result for BaseActivity, working with AdManager's video queue
 * and in-flight counter. With ads already queued, the fresh ad is queued and a queued one is
 * shown; otherwise the fresh ad is shown directly and another is preloaded. Each show reports the
 * platform id, position code "2", eCPM and running total through reportAdData. The listener may be
 * null and is passed on to the shown ad as it is.
 */
package com.jallenia.base.base

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.jallenia.base.ad.listener.RewardedAdListener
import com.jallenia.base.manager.AdManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil

class BaseActivityRewardAdLoadCallback(private val listener:RewardedAdListener?, private val rewardAd:GMRewardAd, private val activity:BaseActivity<*,*>) : GMRewardedAdLoadCallback {

    override fun onRewardVideoAdLoad() {
        listener?.onRewardVideoAdLoad()
        // This is decremented on every success and every failure, to match the increment made when
        // the load started.
        AdManager.ongoingRealTimeVideoNumber--
        if (AdManager.videoAdList.size > 0) {
            // The new ad joins the queue and the popped ad is shown. The !! depends on the
            // preceding push.
            AdManager.pushVideoAd(rewardAd)
            AdManager.popVideoAd()!!.let {
                if(it.isReady){
                    it.setRewardAdListener(listener)
                    it.showRewardAd(activity)
                    // Truncation through float drops the fraction, so a pre-eCPM of 12.9 yields
                    // 12, which is added to the stored "totalCpm" only for the report.
                    val ecpm: Int = it.showEcpm.preEcpm.toFloat().toInt()
                    var totalCpm = MMKVUtil.get("totalCpm", 0)
                    totalCpm += ecpm
                    activity.reportAdData(it.showEcpm.adNetworkPlatformId.toString(), "2", ecpm, totalCpm)
                }else{
                    // If the ad is not ready, the reward ad is reloaded after 5 seconds.
                    activity.mHandler.postDelayed({
                        activity.loadRewardAd(listener)
                    }, 5000)
                }
            }
        } else {
            //load回调里一定要判断是否ready，ready以后才能展示
            if(rewardAd.isReady){
                rewardAd.setRewardAdListener(listener)
                rewardAd.showRewardAd(activity)
                var ecpm:Int = rewardAd.showEcpm.preEcpm.toFloat().toInt()
                var totalCpm = MMKVUtil.get("totalCpm", 0)
                totalCpm += ecpm
                activity.reportAdData(rewardAd.showEcpm.adNetworkPlatformId.toString(), "2", ecpm, totalCpm)
                //预加载广告
                AdManager.preloadRewardAd(activity)
            }else{
                // A fresh ad that is not ready gets no preload; loadRewardAd is retried after five
                // seconds with the same listener.
                activity.mHandler.postDelayed({
                    activity.loadRewardAd(listener)
                }, 5000)
            }

        }

    }

    /**
     * Caching is only forwarded to the listener; whether to show is decided in onRewardVideoAdLoad
     * alone.
     */
    override fun onRewardVideoCached() {
        listener?.onRewardVideoCached()
    }

    override fun onRewardVideoLoadFail(adError: AdError) {
        // The in-flight counter is decremented before the toast and listener calls.
        AdManager.ongoingRealTimeVideoNumber--
        ToastUtil.show("广告加载失败，请重试~")
        listener?.onRewardVideoLoadFail(adError)
    }

}
