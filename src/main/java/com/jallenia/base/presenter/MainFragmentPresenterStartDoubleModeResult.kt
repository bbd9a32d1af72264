/*
 * Handles the double-mode reply for MainFragmentPresenter. On success it saves the server's flag
 * into the user bean it was given. It then updates the timer, gold and storm views through
 * mainFragmentViewInterface. When that interface is null the view updates are skipped, but the
 * flag is still saved.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.StartDoubleBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.Utils
import unnamed.ToastUtil

internal fun MainFragmentPresenter.startDoubleModeResult(
    userInfo: UserBean,
    result: Result<StartDoubleBean>
) {
    if (result is Result.Success) {
        // userInfo is the caller's own bean, edited in place, so any other change the caller made
        // to it is saved here too.
        userInfo
            .run {
                // The server's flag is saved before any view callback runs.
                startDoublePoint = result.data.startDoublePoint

                UserInfoManager.saveUserBean(
                    Utils.app,
                    this
                )
            }
        // The toast appears only when the flag equals 1.
        if (result.data.startDoublePoint == 1) {
            ToastUtil.showToast("双倍开启成功")
        }
        // These view updates run on every success, whatever the flag value.
        mainFragmentViewInterface?.doubleStart(result.data.leftSeconds)
        mainFragmentViewInterface?.refreshTopGold()
        mainFragmentViewInterface?.stormIndex(barrierContinuityNumber)

    }

    // A failure shows the server's own message, not the fixed network toast.
    if (result is Result.Failure) {
        ToastUtil.showToast(result.errorMsg)
    }
}
