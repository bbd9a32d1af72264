/*
 * Records agreement to the policy in shared preferences, then runs the privacy callback followed
 * by the agreement callback.
 */
package com.jallenia.base.presenter

import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.Utils

internal class StartDoubleNoticeAgreeAction(
    private val onPrivacy: () -> Unit,
    private val onAcceptAgreement: () -> Unit
) : () -> Unit {
    override fun invoke() {
        CacheUtil.updateSharedPreferences(Utils.getApp(), "policy:agree", "agree")
        onPrivacy()
        onAcceptAgreement()
    }
}
