package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.Utils

// Shows the agreement dialog when the user has not yet agreed to the policy.
internal class StartSignAgreementCheck(
    private val activity: Activity,
    private val onAcceptAgreement: () -> Unit,
    private val onPrivacy: () -> Unit
) : () -> Unit {
    /**
     * Implementing () -> Unit lets an instance be passed wherever a no-argument callback is
     * expected.
     */
    override fun invoke() {
        // Any non-empty value stored under "policy:agree" skips the dialog, so invoking does
        // nothing.
        if (CacheUtil.getSharedPreferences(Utils.getApp(), "policy:agree") == "") {
            // The two flags in between keep their default values.
            DialogHelper.showNewAgreementDialog(
                activity,
                onOK = StartDoubleNoticeAgreeAction(onPrivacy, onAcceptAgreement),
                onExit = StartDoubleNoticeCloseAction(activity)
            )
        }
    }
}
