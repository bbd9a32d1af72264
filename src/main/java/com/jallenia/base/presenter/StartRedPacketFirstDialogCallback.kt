/*
 * Handles the first red-packet dialog: it plays a rewarded video, and on reward it closes the
 * dialog and launches a point request whose result goes to RedPacketResultHandler.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.app.Dialog
import com.jallenia.base.base.AdBaseActivity
import unnamed.ToastUtil

class StartRedPacketFirstDialogCallback(
    private val activity: Activity?,
    private val presenter: MainFragmentPresenter,
    private val onPrivacy: Function0<Unit>,
    private val onAcceptAgreement: Function0<Unit>
) : Function1<Dialog, Unit> {
    override fun invoke(firstDialog: Dialog) {
        activity?.let {
            (it as AdBaseActivity<*, *>).startVideo(onReward = {
                firstDialog.dismiss()
                presenter.launch(
                    RedPacketPointLoader(),
                    RedPacketResultHandler(presenter, it, onPrivacy, onAcceptAgreement)
                ) {
                    ToastUtil.show("当前网络不稳定，请重新操作")
                }
            })
        } ?: run {
            ToastUtil.show("当前网络不稳定，请重新操作")
        }
    }

}
