/*
 * Runs the double-sign claim as a no-argument callback by handing earnDoubleSignRequest to
 * presenter.launch along with a success handler and an error handler. Everything the success
 * handler needs is captured when the object is built, so each instance carries exactly one claim.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.app.Dialog
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result

internal class DoubleSignLaunch(
    private val presenter: BasePresenter<*>,
    private val earnPageInfo: Result<EarnGoldBean>,
    private val signDialog: Dialog,
    private val userInfo: UserBean,
    private val earnGoldInfo: EarnGoldBean,
    private val activity: Activity,
    private val onSuccess: (EarnGoldBean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The three lambdas are the request, the handling of its result and the handling of its
        // failure. onDoubleSignSuccess receives the dialog and beans that were captured here.
        presenter.launch({
            earnDoubleSignRequest(earnPageInfo)
        }, { result ->
            onDoubleSignSuccess(
                result = result,
                signDialog = signDialog,
                userInfo = userInfo,
                earnGoldInfo = earnGoldInfo,
                activity = activity,
                onSuccess = onSuccess
            )
        }, { error ->
            onDoubleSignError(error)
        })
    }
}
