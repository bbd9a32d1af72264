/*
 * Handles a confirm action on a dialog by playing a rewarded video, then asking the server to
 * start double points and applying the answer. After the reward, it launches the request through
 * the presenter. On success it dismisses the dialog, saves the returned start-double flag into the
 * cached user info, updates the presenter's view, and may show an agreement dialog.
 * Server-reported failures show the server's message. Request errors and a null activity show a
 * retry toast.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.app.Dialog

import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.util.Utils

internal class StartDoubleNoticeDialogHandler(
    private val activity: Activity?,
    private val presenter: MainFragmentPresenter,
    private val onAcceptAgreement: () -> Unit,
    private val onPrivacy: () -> Unit
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // A null activity cannot be cast below, so the action stops here after the toast.
        if (activity == null) {
            ToastUtil.showToast("当前网络不稳定，请重新操作")
            return
        }

        (activity as AdBaseActivity<*, *>).startVideo(onReward = {
            presenter.launch(
                tryBlock = {
                    execute {
                        // Runs only after the video reports a reward, and the request body is an
                        // empty map.
                        getApi()
                            .changeDoublePoint(HashMap())
                    }
                },
                successBlock = { result ->
                    if (result is Result.Success) {
                        dialog.dismiss()
                        // Reads the cached user info, overwrites only startDoublePoint, and saves
                        // it back so later reads see the new flag.
                        val update =
                            UserInfoManager.getUserInfo(Utils.getApp()).apply {
                                startDoublePoint =
                                    result.data.startDoublePoint
                            }
                        UserInfoManager.saveUserBean(Utils.getApp(), update)

                        // The success toast appears only when the returned flag equals 1, but the
                        // view updates below run either way.
                        if (1 == result.data.startDoublePoint) {
                            ToastUtil.showToast("双倍开启成功")
                        }
                        presenter.mainFragmentViewInterface?.doubleStart(result.data.leftSeconds)
                        presenter.mainFragmentViewInterface?.refreshTopGold()
                        presenter.mainFragmentViewInterface?.stormIndex(
                            presenter.barrierContinuityNumber
                        )
                        presenter.mainFragmentViewInterface?.noticeGoldClick()

                        // Show the agreement dialog only if the user has not agreed yet
                        val agreement = CacheUtil.getSharedPreferences(
                            Utils.getApp(),
                            "policy:agree"
                        )
                        // Any stored value, such as the "agree" that onOK writes, skips the
                        // dialog.
                        if ("" == agreement) {
                            // onOK calls onAcceptAgreement before onPrivacy, the reverse of the
                            // order in StartDoubleNoticeAgreeAction.
                            DialogHelper.showNewAgreementDialog(
                                activity,
                                onOK = {
                                    CacheUtil.updateSharedPreferences(
                                        Utils.getApp(),
                                        "policy:agree",
                                        "agree"
                                    )
                                    onAcceptAgreement()
                                    onPrivacy()
                                },
                                onExit = { activity.finish() }
                            )
                        }
                    }
                    if (result is Result.Failure) {
                        // Server-reported failures show the server's message; request errors reach
                        // failBlock instead.
                        ToastUtil.showToast(result.errorMsg)
                    }
                },
                failBlock = {
                    ToastUtil.showToast("当前网络不稳定，请重新操作")
                }
            )
        })
    }
}
