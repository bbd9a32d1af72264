package com.jallenia.base.data.bean

/**
 * 打卡信息: currentClockInType 1 早起 / 2 早睡, isOvertime 0 正常 / 1 补卡, access 1 = can clock in now,
 * timeSlot = seconds until the next clock-in window opens
 */
class ClockInInfoBean(
    val access: Int = 0,
    val isOvertime: Int = 0,
    val point: Int = 0,
    val currentClockInType: Int = 0,
    var timeSlot: Int = 0
)
