/*
 * Container for config types; only the idiom extra-reward tier type is defined here.
 */
package com.jallenia.base.data.bean

class AppConfig {
    /** 猜成语额外奖励档位: answer successGuessNum more right to earn rewardPoint */
    class IdiomExtraRewardParams(val successGuessNum: Int = 0, val rewardPoint: Int = 0)
}
