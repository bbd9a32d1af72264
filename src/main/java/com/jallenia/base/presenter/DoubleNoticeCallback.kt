/*
 * Invoking it starts the presenter's double-notice flow on the activity and passes
 * onAcceptAgreement as that flow's completion callback; with no activity it only shows a
 * network-unstable toast.
 */
package com.jallenia.base.presenter

import android.app.Activity
import unnamed.ToastUtil

class DoubleNoticeCallback(
    private val activity: Activity?,
    private val needDoubleNotice: Boolean,
    private val presenter: MainFragmentPresenter,
    private val onPrivacy: Function0<Unit>,
    private val onAcceptAgreement: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        activity?.let {
            // If needDoubleNotice is false, nothing happens: the if yields Unit, not null, so the
            // toast branch is skipped.
            if (needDoubleNotice) {
                presenter.startDoubleNotice(
                    activity,
                    onPrivacy
                ) {
                    onAcceptAgreement.invoke()
                }
            }
        } ?: run {
            ToastUtil.show("当前网络不稳定，请重新操作")
        }
    }

}
