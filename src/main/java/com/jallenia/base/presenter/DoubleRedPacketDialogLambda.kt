/*
 * Handles a tap on the double-reward dialog. With no activity, it shows the network-unstable toast
 * and stops. Otherwise it casts the activity to AdBaseActivity and starts a video. The startVideo
 * callback then passes the dialog, the secret and the callbacks to DoubleRedPacketStartLambda.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.app.Dialog
import com.jallenia.base.base.AdBaseActivity
import unnamed.ToastUtil

class DoubleRedPacketDialogLambda(
    private val activity: Activity?,
    private val presenter: MainFragmentPresenter,
    private val doubleSecret: String,
    private val onPrivacy: () -> Unit,
    private val onAcceptAgreement: () -> Unit
) : Function1<Dialog, Unit> {

    override fun invoke(doubleDialog: Dialog) {
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        // The cast throws ClassCastException if the activity is not an AdBaseActivity.
        val adActivity = activity as AdBaseActivity<*, *>
        // The first parameter of startVideo keeps its default value
        adActivity.startVideo {
            DoubleRedPacketStartLambda(doubleDialog, presenter, doubleSecret, activity, onPrivacy, onAcceptAgreement).invoke()
        }
    }
}
