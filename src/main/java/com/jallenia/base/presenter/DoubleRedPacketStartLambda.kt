/*
 * Runs after the reward video. It closes the double-reward dialog, then launches
 * StartDoubleRedPacketRequest for the secret through the presenter. DoubleRedPacketResultHandler
 * receives the result and DoubleRedPacketErrorHandler receives thrown errors.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.app.Dialog

class DoubleRedPacketStartLambda(
    private val doubleDialog: Dialog,
    private val presenter: MainFragmentPresenter,
    private val doubleSecret: String,
    private val activity: Activity,
    private val onPrivacy: () -> Unit,
    private val onAcceptAgreement: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        // The dialog is dismissed before the request starts, whatever the request's outcome.
        doubleDialog.dismiss()
        presenter.launch(
            StartDoubleRedPacketRequest(doubleSecret)::invoke,
            DoubleRedPacketResultHandler(activity, presenter, onPrivacy, onAcceptAgreement),
            DoubleRedPacketErrorHandler()
        )
    }
}
