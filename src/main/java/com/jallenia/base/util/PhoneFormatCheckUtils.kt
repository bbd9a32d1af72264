package com.jallenia.base.util

object PhoneFormatCheckUtils {
    /** A mainland China mobile number: 11 digits starting with 13-19. */
    fun isChinaPhoneLegal(phone: String): Boolean = Regex("^1[3-9]\\d{9}$").matches(phone)
}
