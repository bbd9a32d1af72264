package com.jallenia.base.data.bean

/**
 * 领取金币的结果: point and money are the new totals
 */
class GetGoldBean(
    val doublePointSecret: String = "",
    val accessDoublePoint: Int = 0,
    val receivePoint: Int = 0,
    val point: Int = 0,
    val money: Float = 0f
)
