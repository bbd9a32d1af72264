package com.jallenia.base.data.bean

/**
 * 猜成语答题结果: success 1 = right
 */
class SubmitAnswer(
    val success: Int = 0,
    val pointInfo: GetGoldBean = GetGoldBean(),
    val idiomOneDesc: String = "",
    val idiomOneSource: String = "",
    val idiomTwoDesc: String = "",
    val idiomTwoSource: String = ""
)
