/*
 * Sends a withdrawal request through the shared API while a loading dialog is shown. On a Success
 * result it marks the stored user as having withdrawn and copies the returned point and money into
 * that user before calling back. A Failure shows the server's message and skips the callback.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.LoadDialogUtils
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.Utils
import unnamed.ToastUtil

/**
 * 提现界面相关业务
 */
class WithdrawActivityPresenter : BasePresenter<BaseRepository<*>>() {

    fun applyWithdraw(
        activity: Activity?,
        onSuccess: () -> Unit
    ){
        // A null activity cannot host the loading dialog, so no request is sent and only a toast
        // is shown.
        if(activity == null){
            ToastUtil.showToast("当前网络不稳定，请重新操作")
            return
        }
        // Every branch of the launch callbacks below closes this dialog.
        LoadDialogUtils.createLoadingDialog(activity, "加载中")
        launch(
            tryBlock = {
                execute { getApi().applyWithdraw(HashMap()) }
            },
            successBlock = { getGoldBean ->
                if (getGoldBean is Result.Success) {
                    // The stored user is read, updated and written back so the saved profile
                    // matches the server's balances, and onSuccess runs only after that save.
                    val userBean = UserInfoManager.getUserInfo(Utils.app)
                    userBean.hasWithdraw = 1
                    userBean.point = getGoldBean.data.point
                    userBean.money = getGoldBean.data.money
                    UserInfoManager.saveUserBean(Utils.app, userBean)
                    onSuccess.invoke()
                    ToastUtil.showToast("提现成功，请在微信中查看")
                }
                if (getGoldBean is Result.Failure) {
                    ToastUtil.showToast(getGoldBean.errorMsg)
                }
                LoadDialogUtils.closeDialog()
                LoadingUtils.closeDialog()
            },
            failBlock = {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
                LoadDialogUtils.closeDialog()
                LoadingUtils.closeDialog()
            }
        )
    }
}
