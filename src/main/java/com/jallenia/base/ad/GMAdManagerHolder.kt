/*
 * Starts the mediation ad SDK only on the first call. init logs a tag and hands off to doInit.
 * doInit builds a GMAdConfig from the app's package name, channel, user id and Android ID, and
 * calls GMMediationAdSdk.initialize only while the sInit flag is still false.
 */
package com.jallenia.base.ad

import android.content.Context
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMPangleOption
import com.jallenia.base.enums.ApplicationEnum
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.DeviceUtil
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils

object GMAdManagerHolder {
    /**
     * Set only after GMMediationAdSdk.initialize returns; if initialize throws, the flag stays
     * false, so a later init call tries again.
     */
    private var sInit: Boolean = false

    /**
     * 建议放在Application中初始化
     * @param context 应用context
     */
    fun init(context: Context) {
        LogUtil.e("xcy-init-pangle")
        doInit(context)
    }

    //真正去进行初始化的地方
    private fun doInit(context: Context) {
        if (!sInit) {
            GMMediationAdSdk.initialize(context, buildConfig(context))
            sInit = true
        }
    }

    /**
     * Builds the config from values read at call time. The user id and channel go into segment
     * analysis, and the Android ID becomes the publisher device id. The Pangle app id is looked up
     * in ApplicationEnum by Utils.getApp()'s package name, while the app name is looked up by the
     * passed context's package name.
     */
    private fun buildConfig(context: Context): GMAdConfig {
        //渠道商可以根据自己的实际情况传入以下信息用于三方流量分析
        val userInfoForSegment = GMConfigUserInfoForSegment()
        userInfoForSegment.setUserId(UserInfoManager.getUserId(context))
        userInfoForSegment.setChannel(AppInfo.channel)

        //穿山甲的相关设置,开发者可根据自己的情况进行设置
        return GMAdConfig.Builder()
            .setAppId(
                ApplicationEnum.getPangolinAppKey(
                    Utils.getApp().packageName
                )
            ) //必填，穿山甲的Appid
            .setAppName(
                ApplicationEnum.getAppName(
                    context.packageName
                )
            ) //可选，穿山甲的app 名称
            .setOpenAdnTest(false) //可选，true为开启穿山甲的debug模式联调，正式打包删除此行代码
            .setPublisherDid(DeviceUtil.getAndroidId()) //填写为Android_id或其他可以唯一定位一个设备的序列号
            .setDebug(false) //开发阶段打开，上线前关闭，关闭之后不再打印log
            .setConfigUserInfoForSegment(userInfoForSegment)
            .setPangleOption(
                GMPangleOption.Builder()
                    .setIsPaid(false)
                    .setIsUseTextureView(true) //默认SurfaceView，可选TextureView
                    .setTitleBarTheme(1) //落地页主题
                    .setAllowShowNotify(true) //是否允许sdk展示通知栏提示
                    .setAllowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                    .setDirectDownloadNetworkType(
                        1,
                        4,
                        5,
                        3,
                        2,
                        6
                    ) //允许直接下载的网络状态集合
                    .setNeedClearTaskReset()
                    .build()
            )
            .build()
    }
}
