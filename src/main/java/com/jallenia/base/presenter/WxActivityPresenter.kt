/*
 * Binds a WeChat account by posting the given parameters. A Success result stores the returned
 * user through saveSignedInUser, and a Failure shows a toast. onSuccess runs after either result,
 * but the empty failBlock does not call it.
 */
package com.jallenia.base.presenter

import com.jallenia.base.base.BaseRepository
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.step.StepRequest
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.Utils
import unnamed.ToastUtil

/**
 * 微信绑定相关业务
 */
class WxActivityPresenter : BasePresenter<BaseRepository<*>>() {

    fun doBindWechat(
        params: HashMap<String, String>,
        onSuccess: () -> Unit
    ) {
        launch(
            tryBlock = {
                execute { getApi().doBindWechat(params) }
            },
            successBlock = { result ->
                if (result is Result.Success) {
                    saveSignedInUser(result.data)
                }
                if (result is Result.Failure) {
                    ToastUtil.showToast("微信登录失败")
                }
                onSuccess.invoke()
            },
            failBlock = {
            }
        )
    }
}

/** Keeps the user a sign-in answered with (WeChat here, the phone code in PhoneLoginActivityPresenter). */
internal fun saveSignedInUser(user: UserBean) {
    // The previous id must be read before the save below overwrites it, or the account-change
    // check could never be true.
    val beforeId = UserInfoManager.getUserId(Utils.app)
    UserInfoManager.saveUserToken(Utils.app, user.token)
    UserInfoManager.saveUserBean(Utils.app, user)
    // Ids are compared as strings. For example, a stored id of 12 and a returned id of 15 cause
    // the new account's step count to be synchronized and the last sign date to be cleared.
    if (beforeId != user.id.toString()) {
        // 当前账号不是之前账号
        StepRequest.synchronizeLoginStepNumber(Utils.app, user.stepNumber)
        CacheUtil.updateSharedPreferences(Utils.app, "sign:lastDate", "")
    }
}
