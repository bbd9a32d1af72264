package com.jallenia.base.data.bean

/**
 * 一次刮卡的结果: fishNum + 1 cells show the fish; point and money are the new totals
 */
class GetGuaGuaBean(
    val fishNum: Int = 0,
    val receivePoint: Int = 0,
    val point: Int = 0,
    val money: Float = 0f
)
