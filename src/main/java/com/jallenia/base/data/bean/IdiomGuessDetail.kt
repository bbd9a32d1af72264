package com.jallenia.base.data.bean

/**
 * 猜成语题目: two idioms sharing one character, shown as "□" in both; answer with one of options
 */
class IdiomGuessDetail(
    val index: Int = 0,
    val questionOne: String = "",
    val questionTwo: String = "",
    val options: List<String> = emptyList()
)
