/*
 * Gold balance and money returned by point/info and point/update.
 */
package com.jallenia.base.data.bean

class PointInfo(val point: Int = 0, val money: Float = 0f)
