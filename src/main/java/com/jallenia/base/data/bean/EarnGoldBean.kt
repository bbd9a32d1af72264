package com.jallenia.base.data.bean

/**
 * 签到信息: continuityDays counts the signed days before today's sign (today included once signed)
 */
class EarnGoldBean(
    var doubleSigned: Int = 0,
    var continuityDays: Int = 0,
    var doubleSignedSecret: String = "",
    var signInfos: List<SignInfo> = emptyList()
) {
    /** One day of the 7-day sign cycle; status 1 = signed */
    class SignInfo(val day: Int = 0, val point: Int = 0, val status: Int = 0)
}
