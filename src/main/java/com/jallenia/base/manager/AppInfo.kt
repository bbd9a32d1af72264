/*
 * Holds app-wide values that init fills in: the version name and code from the package manager,
 * the channel string, and the device maker mapped to RealChannel. The channel is first read
 * through ChannelReader, which gives "001" when nothing is found. If that value is not in a fixed
 * set of codes, ChannelHelper is asked instead. The remaining fields are plain shared state for
 * other code to set and read.
 */
package com.jallenia.base.manager

import android.content.Context
import android.os.Build
import android.text.TextUtils

import com.jallenia.base.util.LogUtil

import java.util.Locale

import unnamed.ChannelHelper
import unnamed.ChannelReader

object AppInfo {
    //app版本
    var version: String = ""

    //app版本号
    var versionCode: Int = 0

    //app的渠道
    var channel: String = ""

    //用户token
    var token: String = ""
    var TAG = (AppInfo::class.java).simpleName

    //是否首次启动
    var isFirstStart: Boolean = true

    //上次点击“奖励翻倍”的时间，1小时内不再播放激励视频
    var rewardDoubleClickTime: Long = 0L

    //手机真实渠道
    enum class RealChannel(var value: String) {
        OPPO("001"),
        VIVO("002"),
        XIAOMI("003"),
        HUEWAI("004"),
        DEFAULT("000")
    }

    var realChannel: RealChannel = RealChannel.DEFAULT
    fun init(context: Context) {
        version = getAppVersion(context)
        channel = getChannelName(context)
        if (!(channel == "001" || channel == "002" || channel == "003" || channel == "004" || channel == "005" ||
                    channel == "012" || channel == "022" ||channel == "011"  || channel == "021"  || channel == "105")
        ) {
            // This branch is reached only when the reader's value is outside the accepted set of
            // codes.
            channel = ChannelHelper.getChannel(context.applicationContext)
            // An empty result falls back to the reader's value. That value is never empty, because
            // getChannelName turns an empty read into "001".
            if (channel == "" || channel == null) channel = getChannelName(context)
        }
        versionCode = getAppVersionCode(context)
        // The maker is resolved once here. Later reads of realChannel do not look at Build again.
        realChannel = deviceRealChannel
        LogUtil.d(TAG, realChannel.name + "  " + realChannel.value)
    }

    /**
     * 获取应用的版本名称
     * @param context 上下文参数，用来获取包管理器对象
     * @return 返回应用的版本名称
     */
    private fun getAppVersion(context: Context): String {
        // Any exception, such as a package lookup failure, gives "". A null versionName also gives
        // "".
        return try {
            val packInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)
            packInfo.versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取应用的版本号
     * @param context 上下文参数，用来获取包管理器对象
     * @return 返回应用的版本号
     */
    private fun getAppVersionCode(context: Context): Int {
        return try {
            val packInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)
            packInfo.versionCode
        } catch (e: Exception) {
            // A failed package lookup reports version code 0.
            0
        }
    }

    private fun getChannelName(context: Context): String {
        // A null read and an empty read both end as "001".
        val channelName = ChannelReader.readChannel(context) ?: return "001"
        return if (channelName.isEmpty()) {
            "001"
        } else channelName
    }


    /**
     * 得到手机的真实渠道
     */
    val deviceRealChannel: RealChannel
        get() {
            // The maker name is lowercased and matched by substring against the lowercased enum
            // names, in order. For example, "Xiaomi" becomes "xiaomi", which contains "xiaomi" and
            // gives XIAOMI. A maker matching none of the four names gives DEFAULT.
            val real = Build.MANUFACTURER.lowercase(Locale.getDefault())
            if (TextUtils.isEmpty(real)) {
                return RealChannel.DEFAULT
            }
            LogUtil.d(TAG, real)
            if (real.contains(RealChannel.HUEWAI.name.lowercase(Locale.getDefault()))) {
                return RealChannel.HUEWAI
            }
            if (real.contains(RealChannel.VIVO.name.lowercase(Locale.getDefault()))) {
                return RealChannel.VIVO
            }
            if (real.contains(RealChannel.XIAOMI.name.lowercase(Locale.getDefault()))) {
                return RealChannel.XIAOMI
            }
            if (real.contains(RealChannel.OPPO.name.lowercase(Locale.getDefault()))) {
                return RealChannel.OPPO
            }
            return RealChannel.DEFAULT
        }
}
