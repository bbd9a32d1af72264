package com.jallenia.base.data.bean

/**
 * 首页随机格子: randomType is a RandomTypeEnum code, status 1 = claimed
 */
class RandomDataBean(
    var status: Int = 0,
    var point: Int = 0,
    var randomType: Int = 0,
    var h5Type: Int = 0
)
