/*
 * Dialog callback that starts sign-in through the presenter with true as the second argument,
 * wrapping the agreement callback in RedPacketSignAcceptLambda.
 */
package com.jallenia.base.presenter

import android.app.Activity

class DoubleRedPacketSignLambda(
    private val presenter: MainFragmentPresenter,
    private val activity: Activity,
    private val onPrivacy: () -> Unit,
    private val onAcceptAgreement: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        presenter.startSign(activity, true, onPrivacy, RedPacketSignAcceptLambda(onAcceptAgreement))
    }
}
