/*
 * Grants a rewarded video's reward only after verification: onRewardVerify sets the shared flag,
 * and when the ad closes onReward runs if the flag is set, otherwise inValid runs.
 */
package com.jallenia.base.base

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.jallenia.base.ad.listener.RewardedAdListener
import com.jallenia.base.util.showToast
import kotlin.jvm.internal.Ref

/**
 * The caller passes in this BooleanRef, so the caller and the listener read and write the same
 * flag.
 */
class StartVideoListener(
    private val isVerify: Ref.BooleanRef,
    private val onReward: () -> Unit = VideoRewardNoOp,
    private val inValid: () -> Unit = VideoInvalidNoOp
) : RewardedAdListener {

    override fun onRewardVerify(rewardItem: RewardItem) {
        isVerify.element = true
    }

    override fun onRewardedAdClosed() {
        if (isVerify.element) {
            onReward.invoke()
        } else {
            inValid.invoke()
        }
    }

    /**
     * A show failure runs inValid after the toast, whatever the flag holds.
     */
    override fun onRewardedAdShowFail(adError: AdError) {
        showToast("广告加载失败，请重试~")
        inValid.invoke()
    }
}
