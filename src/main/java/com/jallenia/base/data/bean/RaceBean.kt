package com.jallenia.base.data.bean

/**
 * 步数赛报名状态 for one target: 0 未报名, 1 已报名, 2 已领奖
 */
class RaceBean(
    val todayStatus: Int = 0,
    val tomorrowStatus: Int = 0,
    val yesterdayStatus: Int = 0
)
