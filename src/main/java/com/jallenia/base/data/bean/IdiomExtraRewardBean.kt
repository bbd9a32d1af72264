package com.jallenia.base.data.bean

/**
 * 猜成语额外奖励: one character per tier, "1" = claimed; the tiers come with it
 */
class IdiomExtraRewardBean(
    val idiomExtraRewardStatus: String = "",
    val idiomExtraRewardParams: List<AppConfig.IdiomExtraRewardParams> = emptyList()
)
