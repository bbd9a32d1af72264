/*
 * Caches preloaded interstitial and rewarded-video ads from the mediation SDK and keeps a
 * persisted switch for showing ads. Each preload method stops when ads are off, retries every
 * second until the SDK config has loaded, and loads only when its cache is empty. A successful
 * load pushes the ad into the cache, and the pop methods hand out the oldest one. The timestamp
 * and counter fields are plain shared state that callers read and write.
 */
package com.jallenia.base.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.enums.ApplicationEnum
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.Utils

import java.util.ArrayList

object AdManager {
    /**
     * The key embeds AppInfo.version and is fixed when AdManager is first touched, so AppInfo.init
     * must have run by then. A switch saved under one app version is not read after the version
     * changes.
     */
    private val IS_SHOW_AD = "isshowad${AppInfo.version}"

    /**
     * 最近插屏广告请求时间
     */
    var lastInsertRequestTime: Long = 0

    /**
     * 最近插屏广告展示关闭时间 (startInterstitial with needInterval)
     */
    var lastInsertShowTime: Long = 0

    /**
     * 正在进行中的实时插屏广告数量
     */
    var ongoingRealTimeInsertNumber = 0

    /**
     * 最近视频广告时间
     */
    var lastVideoRequestTime: Long = 0

    /**
     * 正在进行中的实时视频广告数量
     */
    var ongoingRealTimeVideoNumber = 0

    /**
     * 是否显示所有广告(1显示 2不显示 默认为1 都显示)
     */
    var advertising = 1
        set(value) {
            field = value
            // The getter reads storage rather than the field, so whatever is saved here is what
            // both the getter and isShowAd see later.
            MMKVUtil.save(IS_SHOW_AD, value)
        }
        get() = MMKVUtil.get(IS_SHOW_AD, 1) ?: 1

    /**
     * 预加载的视频广告列表
     */
    var videoAdList = arrayListOf<GMRewardAd>()

    /**
     * 广告缓存
     */
    var insertAdList = arrayListOf<GMInterstitialFullAd>()

    /**
     * 获取缓存的插屏广告
     */
    fun popInsertAd(): GMInterstitialFullAd? {
        // Returns the oldest ad and replaces the list with a new one holding the rest. For
        // example, [a, b, c] returns a and leaves [b, c]. An empty cache returns null.
        if (insertAdList.size == 0) return null
        val interstitialFullAd = insertAdList[0]
        val newList = arrayListOf<GMInterstitialFullAd>()
        for (i in 1 until insertAdList.size) {
            newList.add(insertAdList[i])
        }
        insertAdList = newList
        return interstitialFullAd
    }

    /**
     * Works the same way as popInsertAd, but for the rewarded-video cache.
     */
    fun popVideoAd(): GMRewardAd? {
        if (videoAdList.size == 0) return null
        val rewardAd = videoAdList[0]
        val newList = arrayListOf<GMRewardAd>()
        for (i in 1 until videoAdList.size) {
            newList.add(videoAdList[i])
        }
        videoAdList = newList
        return rewardAd
    }

    /**
     * 预加载插屏广告
     */
    fun preloadInsertAd(mActivity: Activity) {
        if (!isShowAd()) return
        if (!GMMediationAdSdk.configLoadSuccess()) {
            // The retry runs on the main thread and holds mActivity until it fires. It keeps
            // re-posting itself each second until the config reports loaded.
            Handler(Looper.getMainLooper()).postDelayed({ preloadInsertAd(mActivity) }, 1000)
            return
        }
        if (insertAdList.size > 0) return //缓池中还有数据，暂不预加载
        val mGMInterstitialFullAd = GMInterstitialFullAd(
            mActivity,
            ApplicationEnum.getInsertAdId(Utils.app.packageName)
        )
        mGMInterstitialFullAd.loadAd(AdUtil.getAdSlotInterstitial(mActivity),
            object : GMInterstitialFullAdLoadCallback {
                override fun onInterstitialFullAdLoad() {
                    // Only a loaded ad enters the cache. On a failure the cache stays empty, so
                    // the next preload call tries again.
                    pushInsertAd(mGMInterstitialFullAd)
                }

                override fun onInterstitialFullCached() {}
                override fun onInterstitialFullLoadFail(adError: AdError) {}
            })
    }

    /**
     * 预加载视频广告
     */
    fun preloadRewardAd(mActivity: Activity) {
        if (!isShowAd()) return
        if (!GMMediationAdSdk.configLoadSuccess()) {
            // Uses the same one-second retry as preloadInsertAd.
            Handler(Looper.getMainLooper()).postDelayed({ preloadRewardAd(mActivity) }, 1000)
            return
        }
        if (videoAdList.size > 0) return //缓池中还有数据，暂不预加载
        val mGMRewardAd = GMRewardAd(
            mActivity,
            ApplicationEnum.getVideoAdId(Utils.app.packageName)
        )
        mGMRewardAd.loadAd(AdUtil.getAdSlotRewardVideo(), object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {
                pushVideoAd(mGMRewardAd)
            }

            override fun onRewardVideoLoadFail(adError: AdError) {}
            override fun onRewardVideoCached() {}
        })
    }

    /**
     * 缓存加载完成的广告
     */
    fun pushInsertAd(mGMInterstitialFullAd: GMInterstitialFullAd?) {
        // A null argument returns without adding anything.
        this.insertAdList.add(mGMInterstitialFullAd ?: return)
    }

    fun pushVideoAd(mGMRewardAd: GMRewardAd?) {
        this.videoAdList.add(mGMRewardAd ?: return)
    }

    /**
     * 是否显示广告
     */
    fun isShowAd(): Boolean {
        // Only a stored 2 turns ads off. A missing key or any other value counts as showing ads.
        return MMKVUtil.get(IS_SHOW_AD, 1) != 2
    }
}
