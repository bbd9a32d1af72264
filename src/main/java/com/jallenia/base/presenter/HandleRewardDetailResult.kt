/*
 * Routes a reward-detail result: a success hands its data to onSuccess, and a failure shows its
 * error message as a toast.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.util.ToastUtil

fun handleRewardDetailResult(
    result: Result<IdiomExtraRewardBean>,
    onSuccess: (IdiomExtraRewardBean) -> Unit
) {
    if (result is Result.Success) {
        onSuccess(result.data)
    }
    // A result that is neither Success nor Failure does nothing.
    if (result is Result.Failure) {
        ToastUtil.showToast(result.errorMsg)
    }
}
