package com.jallenia.base.data.bean

/**
 * 今日已领取的风暴次数
 */
class StormBean(val continuityNumber: Int = 0)
