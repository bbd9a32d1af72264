package com.jallenia.base.data.bean

/**
 * 刮刮卡信息: timeSlot = seconds until more cards can be had
 */
class GuaGuaBean(
    val remainNumber: Int = 0,
    var timeSlot: Int = 0,
    val todayComplete: Boolean = false
)
