package com.jallenia.base.data.bean

/**
 * 风暴（关卡）/浮动金币奖励: point and money are the new totals
 */
class BarrierBean(
    val doublePointSecret: String = "",
    val accessDoublePoint: Int = 0,
    val receivePoint: Int = 0,
    val point: Int = 0,
    val money: Float = 0f
)
