/*
 * Builds the slot request objects the mediation SDK needs for feed, interstitial, rewarded-video
 * and splash ads. Each getter returns a freshly built slot and keeps no state between calls. Three
 * of the four slots share the private GDT option builder. The interstitial and splash slots size
 * themselves from the caller's Activity.
 */
package com.jallenia.base.ad.util

import android.app.Activity
import com.bytedance.msdk.adapter.util.UIUtils
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.ScreenUtil
import com.jallenia.base.util.Utils

object AdUtil {

    /**
     * Used by the feed, reward-video and splash slots, so a change here alters all three; the
     * interstitial slot takes its GDT option from GMAdOptionUtil instead.
     */
    private fun buildGMAdSlotGDTOption(): GMAdSlotGDTOption {
        return GMAdSlotGDTOption.Builder()
            .setGDTAutoPlayMuted(true) //【必须】true表示广点通开屏视频将静音播放,开屏视频时必传，其他形式可不传；默认true
            .setGDTDetailPageMuted(false) //广点通开屏视频详情页是否静音播放；true：默认初始化为静音播放 false:默认初始化为非静音播放
            .setGDTEnableDetailPage(true) //广点通开屏视频是否可以点击进入详情页 true:可以 false：不可以
            .setGDTEnableUserControl(false) //广点通开屏视频是否展示音量按钮 true:展示 false：不展示
            .setAutoPlayPolicy(1) //广点通自动播放策略
            .setDownAPPConfirmPolicy(1) //广点通apk下载过程中弹窗策略
            .build()
    }

    /**
     * Feed广告配置
     */
    fun getAdSlotFeed(
        width: Int = ScreenUtil.getScreenWidth(),
        height: Int = 0,
        adCount: Int = 1,
        adStyleType: Int = 1
    ): GMAdSlotNative {
        // With no arguments, one ad is requested at ScreenUtil's screen width, height 0 and style
        // type 1; callers change count, size or style through the named parameters.
        return GMAdSlotNative.Builder()
            .setGMAdSlotGDTOption(buildGMAdSlotGDTOption()) //优量汇信息流视频自定义参数
            .setAdStyleType(adStyleType) //信息流广告样式：模板渲染或自渲染
            .setImageAdSize(width, height) //单位dp，信息流单图(大图)广告期望宽度
            .setAdCount(adCount) //请求广告数量为1到3条
            .setDownloadType(0) //下载类型
            .build()
    }

    /**
     * 插屏广告Adid配置
     */
    fun getAdSlotInterstitial(activity: Activity): GMAdSlotInterstitialFull {
        // Unlike the feed slot, its size comes from the SDK's UIUtils measuring the passed
        // Activity, and its Baidu and GDT options are GMAdOptionUtil defaults rather than the
        // shared builder.
        return GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百度广告平台定制化广点通插屏视频的设置，主要涉及是否使用视频清单
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //广点通广告平台定制化广点通插屏视频的设置，主要涉及设置广告背景样式
                .setImageAdSize(
                    UIUtils.getScreenWidth(activity),
                    UIUtils.getScreenHeight(activity)
                ) //注意（1）期望模板广告view的size,单位dp （2）该字段仅对Pangle(含CSJ)模板广告平台生效。Pangle其它类型广告平台没有模板渲染类型广告,不会生效 （3）该字段对Pangle模板广告平台，设置后会严格限制image的尺寸，可能导致广告填充为空。如果要设置 image 尺寸，建议传入300dpx250dp
                .setVolume(0.5f) //【选填】0-1.0f,默认1.0f
                .setOrientation(1) //期望视频的播放方向
                .build()
    }

    /**
     * 激励视频广告Adid配置
     */
    fun getAdSlotRewardVideo(): GMAdSlotRewardVideo {
        // Needs no Activity because the user id is read through Utils.getApp(). The slot carries
        // whatever id UserInfoManager returns at build time, so build a new slot after the id
        // changes.
        return GMAdSlotRewardVideo.Builder()
            .setMuted(false) //【选填】给广告添加静音设置，是否静音播放广告视频
            .setVolume(1.0f) //【选填】 0.1.0f,默认1.0f
            .setGMAdSlotGDTOption(buildGMAdSlotGDTOption()) //自定义参数，具体可跟进平台侧的配置进行定制
            .setUserID(UserInfoManager.getUserId(Utils.getApp())) //选填, 用于标识服务器回调给应用的用户身份
            .setOrientation(1) //必填参数，期望视频的播放方向
            .setDownloadType(0) //下载类型
            .build()
    }

    /**
     * 开屏广告Adid配置
     */
    fun getAdSlotSplash(activity: Activity): GMAdSlotSplash {
        // The 4000 ms timeout sits inside the 3000 to 5000 range the note gives for CSJ, Baidu and
        // GDT, so any new value should stay in that range.
        return GMAdSlotSplash.Builder()
            .setImageAdSize(
                UIUtils.getScreenWidth(activity),
                UIUtils.getScreenHeight(activity)
            ) //注意（1）期望模板广告view的size,单位dp （2）该字段仅对Pangle(含CSJ)模板广告平台生效。Pangle其它类型广告平台没有模板渲染类型广告,不会生效 （3）该字段对Pangle模板广告平台，设置后会严格限制image的尺寸，可能导致广告填充为空。如果要设置 image 尺寸，建议传入1080*2300
            .setSplashPreLoad(false) //开屏广告是否开启预加载，true为预加载，false为非预加载，默认为非预加载
            .setMuted(false) //【选填】给广告添加静音设置，是否静音播放广告视频
            .setVolume(1.0f) //【选填】0.1.0f,默认1.0f
            .setTimeOut(4000) //开屏广告超时时间 取值范围：CSJ(含百度)、GDT：[3000,5000]
            .setSplashButtonType(1) //1：展示可点击区域、2：展示跳过按钮
            .setGMAdSlotGDTOption(buildGMAdSlotGDTOption()) //自定义参数，具体可跟进平台侧的配置进行定制
            .setDownloadType(0) //下载类型
            .build()
    }
}
