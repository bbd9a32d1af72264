package com.jallenia.base.data.bean

/**
 * 双倍金币模式: startDoublePoint 1 = on
 */
class StartDoubleBean(val startDoublePoint: Int = 0, val leftSeconds: Int = 0)
