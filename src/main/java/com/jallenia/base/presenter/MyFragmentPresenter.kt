/*
 * Runs the "My" page's check-in and double-coin flows. Each flow may first play a rewarded video
 * through AdBaseActivity.startVideo, then sends a request through launch and execute. On
 * Result.Success it writes the server's point and money totals into the user info from
 * UserInfoManager, saves it and shows a dialog; on Result.Failure it shows the server's error
 * message. startSign chains up to three requests: fetch the earn-gold info, sign only if today is
 * not yet marked in the cache, then claim the double reward from the sign dialog. The activity is
 * cast to AdBaseActivity without a check, so callers must pass one.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.step.util.TimeUtil
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.Utils
import com.jallenia.base.util.showMsg

/**
 *
 * 我的
 */
class MyFragmentPresenter : BasePresenter<BaseRepository<*>>() {

    /**
     * 双倍签到金币
     */
    fun doubleSign(activity: Activity?, doubleSecret: String, onSuccess: () -> Unit) {
        // A null activity ends the flow before any video or request, and onSuccess is never
        // called.
        if (activity == null) {
            "当前网络不稳定，请重新操作".showMsg()
            return
        }
        (activity as AdBaseActivity<*, *>).startVideo {
            // The request is sent only from inside the startVideo block, so nothing reaches the
            // server unless startVideo runs that block.
            launch(tryBlock = {
                val map = HashMap<String, String>()
                map["doublePointSecret"] = doubleSecret
                execute { api.receiveDoubleSignPoint(map) }
            }, successBlock = {
                if (it is Result.Success) {
                    // Only point and money are replaced, with the totals from the response; the
                    // other fields of the stored user info are kept and saved back on the next
                    // line.
                    val userInfo = UserInfoManager.getUserInfo(Utils.app).apply {
                        point = it.data.point
                        money = it.data.money
                    }
                    UserInfoManager.saveUserBean(Utils.app, userInfo)
                    //点击完成之后弹窗
                    if (activity == null) {
                        "当前网络不稳定，请重新操作".showMsg()
                        return@launch
                    }
                    DialogHelper.showCommonDialog(
                        activity,
                        false,
                        it.data.receivePoint,
                        it.data.point,
                        it.data.money
                    )
                    // The caller is told only after the dialog is shown. A Result.Failure or a
                    // call to failBlock never reaches onSuccess.
                    onSuccess.invoke()
                }
                if (it is Result.Failure) {
                    (it.errorMsg.showMsg())
                }
            }, failBlock = {
                "当前网络不稳定，请重新操作".showMsg()
            })
        }
    }

    /**
     * 开始双倍模式
     */
    fun startDoubleMode(
        activity: Activity?,
        onSuccess: (Int) -> Unit = {},
        onError: () -> Unit = {}
    ) {
       // The user info is read before the video, so a mode that is already on is refused without
       // playing an ad.
       val userInfo =  UserInfoManager.getUserInfo(Utils.app)
        // A startDoublePoint of 1 means double mode is on. This path calls onError, but the
        // null-activity path below calls neither callback.
        if (userInfo.startDoublePoint == 1){
            "双倍金币模式已开启，赶紧赚金币吧~".showMsg()
            onError.invoke()
            return
        }
        if (activity == null) {
            "当前网络不稳定，请重新操作".showMsg()
            return
        }
        (activity as AdBaseActivity<*, *>).startVideo {
            launch(tryBlock = {
                execute {
                    // The request body is an empty map.
                    val map: HashMap<String, String> = HashMap<String, String>()
                    api.changeDoublePoint(map)
                }
            }, successBlock = {
                if (it is Result.Success) {
                    // The object saved here is the copy read before the video, not a fresh read.
                    userInfo.startDoublePoint = 1
                    UserInfoManager.saveUserBean(Utils.app, userInfo)
                    "双倍开启成功".showMsg()
                    // leftSeconds from the response is passed to the caller, who decides what to
                    // do with it.
                    onSuccess.invoke(it.data.leftSeconds)
                }
                if (it is Result.Failure) {
                    it.errorMsg.showMsg()
                }
            }, failBlock = {
                "当前网络不稳定，请重新操作".showMsg()
            })
        }
    }
    /**
     * 开始签到功能
     */
    fun startSign(activity: Activity?, onSuccess: (EarnGoldBean) -> Unit) {
        // There is no failBlock here, and the success blocks ignore Result.Failure, so in those
        // cases this code never calls onSuccess.
        launch(
            tryBlock = {
                execute { api.getEarnGoldInfo(HashMap<String, String>()) }
            },
            successBlock = {
                if (it is Result.Success) {
                    // This bean is changed later (continuityDays, doubleSigned) and is the object
                    // every onSuccess call passes on.
                    val signInfoBean = it.data
                    //今日尚未签到时才签到
                    if (CacheUtil.getSharedPreferences(Utils.app, "sign:lastDate") != TimeUtil.getLocalData()) {
                        // The sign request runs only when the cached "sign:lastDate" differs from
                        // TimeUtil.getLocalData(). After a successful sign it is set to that same
                        // value, so a second call on the same date goes to the else branch.
                        launch(
                            tryBlock = {
                                execute { api.doSign(HashMap<String, String>()) }
                            },
                            successBlock = { signResult ->
                                if (signResult is Result.Success) {
                                    //标记今日已经签到
                                    CacheUtil.updateSharedPreferences(
                                        Utils.app,
                                        "sign:lastDate",
                                        TimeUtil.getLocalData()
                                    )
                                    //签到天数加1
                                    var signDays = it.data.continuityDays + 1
                                    // signDays is computed from the value before this increment.
                                    // For example, continuityDays 3 gives signDays 4, and the bean
                                    // then also holds 4.
                                    signInfoBean.continuityDays++
                                    //更新用户金币数量
                                    val userInfo = UserInfoManager.getUserInfo(Utils.app).apply {
                                        // These totals come from the doSign response, not from the
                                        // earn-gold info.
                                        point = signResult.data.point
                                        money = signResult.data.money
                                    }.also {
                                            // also returns its receiver, so the val userInfo is
                                            // the object just saved; the double-reward step
                                            // updates and saves it again.
                                            userInfo ->
                                        UserInfoManager.saveUserBean(Utils.app, userInfo)
                                    }
                                    //客户端展示签到弹窗
                                    if (activity == null) {
                                        "当前网络不稳定，请重新操作".showMsg()
                                        // Returning here skips the dialog and onSuccess, but
                                        // today's date is already stored as signed.
                                        return@launch
                                    }
                                    // The sign dialog has two exits. onOK plays a video and claims
                                    // the double reward; onCancel reports the plain sign and shows
                                    // an interstitial.
                                    DialogHelper.showSignDialog(
                                        activity,
                                        signDays,
                                        signResult.data.receivePoint,
                                        onOK = { signDialog ->
                                            //看视频
                                            if (activity == null) {
                                                "当前网络不稳定，请重新操作".showMsg()
                                                return@showSignDialog
                                            }
                                            (activity as AdBaseActivity<*, *>).startVideo {
                                                // The double claim sends doubleSignedSecret under
                                                // the doublePointSecret key, the same key doubleSign
                                                // uses.
                                                launch(tryBlock = {
                                                    val map: HashMap<String, String> = HashMap<String, String>()
                                                    map["doublePointSecret"] =
                                                        it.data.doubleSignedSecret
                                                    execute { api.receiveDoubleSignPoint(map) }
                                                }, successBlock = { r ->
                                                    if (r is Result.Success) {
                                                        // The dialog is dismissed only on success, so after
                                                        // a failed claim it stays open and can be tried
                                                        // again.
                                                        signDialog.dismiss()
                                                        userInfo.point = r.data.point
                                                        userInfo.money = r.data.money
                                                        UserInfoManager.saveUserBean(
                                                            Utils.app,
                                                            userInfo
                                                        )
                                                        // The bean is marked as double-signed before it is
                                                        // passed to onSuccess below.
                                                        signInfoBean.doubleSigned = 1
                                                        if (activity == null) {
                                                            "当前网络不稳定，请重新操作".showMsg()
                                                            return@launch
                                                        }
                                                        DialogHelper.showCommonDialog(
                                                            activity,
                                                            false,
                                                            gold = r.data.receivePoint,
                                                            point = r.data.point,
                                                            money = r.data.money,
                                                            onCancel = {
                                                                if (activity == null) {
                                                                    "当前网络不稳定，请重新操作".showMsg()
                                                                    // With no activity, the interstitial after the
                                                                    // reward dialog is skipped.
                                                                    return@showCommonDialog
                                                                }
                                                                (activity as AdBaseActivity<*, *>).startInterstitial(
                                                                    false)
                                                            }
                                                        )


                                                        // On the double path the caller is notified here. On
                                                        // the plain path onCancel notifies it before the
                                                        // interstitial. Both pass the same bean.
                                                        onSuccess.invoke(signInfoBean)
                                                    }
                                                })

                                            }
                                        },
                                        onCancel = {
                                            onSuccess.invoke(signInfoBean)
                                            if (activity == null) {
                                                "当前网络不稳定，请重新操作".showMsg()
                                                // onSuccess has already run at this point, so a null
                                                // activity only skips the interstitial.
                                                return@showSignDialog
                                            }
                                            (activity as AdBaseActivity<*, *>).startInterstitial(
                                                false
                                            )
                                        }
                                    )

                                }
                            })
                    } else {
                        // Already signed today, so the caller gets the fetched info with no sign
                        // request and no dialog.
                        onSuccess.invoke(signInfoBean)
                    }
                }

            })
    }


}
