package com.jallenia.base.data.bean

/**
 * 版本更新: status 1 = a newer version exists
 */
class UpdateAppBean(val status: Int = 0)
