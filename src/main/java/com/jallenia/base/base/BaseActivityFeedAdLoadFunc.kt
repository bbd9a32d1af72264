/*
 * Starts one feed ad load when invoked: the slot is sized to the container's width in dp, a new
 * GMUnifiedNativeAd is made for the package's feed ad id, and BaseActivityFeedAdLoadCallback
 * handles the result.
 */
package com.jallenia.base.base

import android.view.ViewGroup
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.jallenia.base.ad.listener.FeedAdListener
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.enums.ApplicationEnum
import com.jallenia.base.util.ScreenUtil
import com.jallenia.base.util.SizeUtil
import com.jallenia.base.util.Utils

/**
 * A Function0, so an instance can be passed or posted wherever a no-arg lambda is expected.
 */
class BaseActivityFeedAdLoadFunc(private var adContainer:ViewGroup?,private val activity:BaseActivity<*,*>,private var listener: FeedAdListener?,private val afterRenderShow:Boolean):Function0<Unit> {
    /**
     * The feed width is the container's content width, or the screen width if the container has
     * not been laid out yet. For example, a 1080px container with 24px padding on each side gives
     * 1032px, which is 344dp at density 3.
     */
    override fun invoke() {
        // 容器已有宽度时取其内容宽度，否则取屏幕宽度
        var feedSize = if(adContainer != null && adContainer!!.width != 0){
            SizeUtil.px2dp(adContainer!!.width.toFloat() - adContainer!!.paddingLeft - adContainer!!.paddingRight)
        }else{
            SizeUtil.px2dp(ScreenUtil.getScreenWidth())
        }
        // Each call replaces the activity's mTTUnifiedAd with a new instance.
        activity.mTTUnifiedAd = GMUnifiedNativeAd(Utils.getApp(), ApplicationEnum.getFeedAdId(Utils.getApp().getPackageName()))
        val adSlot: GMAdSlotNative = AdUtil.getAdSlotFeed(feedSize)
        // The callback gets this function's container, listener and afterRenderShow, so rendering
        // and failure handling act on the same container.
        activity.mTTUnifiedAd?.loadAd(adSlot, BaseActivityFeedAdLoadCallback(listener,adContainer,activity,afterRenderShow))
    }

}
