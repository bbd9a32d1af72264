/*
 * Serves as a dialog's cancel callback. It redraws the earn page from the presenter's cached data,
 * then starts the double-sign notice on the activity when needDoubleNotice is set.
 */
package com.jallenia.base.presenter

import android.app.Activity
import unnamed.ToastUtil

/**
 * 赚钱页面渲染回调
 */
class EarnRenderCallback(
    private val presenter: MainFragmentPresenter,
    private val activity: Activity?,
    private val needDoubleNotice: Boolean,
    private val onPrivacy: () -> Unit,
    private val onAcceptAgreement: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        presenter.mainFragmentViewInterface?.renderEarnPage(presenter.earnGoldInfo)
        // The page is rendered even without an activity; only the notice is skipped, with a toast.
        if (activity == null) {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
            return
        }
        if (needDoubleNotice) {
            presenter.startDoubleNotice(activity, onPrivacy) { onAcceptAgreement() }
        }
    }
}
