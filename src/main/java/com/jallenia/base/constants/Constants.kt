/*
 * Fixed values for home-page bubbles, the step exchange, the new user's red packet and the
 * agreement toast.
 */
package com.jallenia.base.constants

object Constants {
    /** Gold range of a random bubble on the home page. */
    const val randomPointFrom = 10
    const val randomPointTo = 50

    /** Bubbles collected in a row before an interstitial is shown first. */
    const val directRandomCount = 5

    /** Steps from which an exchange goes through the limit dialog. */
    const val directStepNumber = 5000

    /** The new user's red packet (gold), and its doubled value. */
    const val redPacketAmt = "888"
    const val doubleRedPacketAmt = "1776"

    /**
     * Toast asking the user to tick and accept the service terms and the privacy policy.
     */
    const val TOAST_IGNORE_GUAN_ZHU_AGREEMENT = "请勾选并同意《服务条款》和《隐私政策》"
}
