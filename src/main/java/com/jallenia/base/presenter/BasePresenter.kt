/*
 * Shared base for the presenters. launch runs a suspend request on the IO dispatcher and routes
 * its Result back on the main thread, through a MainScope owned by each presenter. The point
 * helpers build on launch and write the server's totals or double flag into UserInfoManager before
 * any dialog or callback runs.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.DialogHelper
import com.jallenia.base.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BasePresenter<R> {

    /**
     * MainScope uses the main dispatcher, so every callback given to launch runs on the UI thread.
     */
    private val scope = MainScope()

    /**
     * Runs the request off the main thread and hands its result back on the main thread:
     * Success and Failure go to successBlock, Result.Error and a thrown exception to failBlock.
     */
    fun <T> launch(
        tryBlock: suspend () -> Result<T>,
        successBlock: suspend (Result<T>) -> Unit,
        failBlock: suspend (Throwable) -> Unit = {}
    ) {
        scope.launch {
            val result = try {
                // Only tryBlock moves to IO. The callbacks after it resume on the main dispatcher
                // and may touch views.
                withContext(Dispatchers.IO) { tryBlock() }
            } catch (e: Exception) {
                // Only Exception is caught. It becomes Result.Error, so it reaches failBlock the
                // same way as an error result.
                Result.Error(e)
            }
            // A Failure reply goes to successBlock, so every successBlock has to check for Success
            // and Failure itself, as the presenters below do.
            if (result is Result.Error) failBlock(result.exception) else successBlock(result)
        }
    }

    /**
     * Saves the new totals the server returned and shows the reward dialog; its double button
     * (after the dialog's own video) claims the doubled reward with doublePointSecret.
     */
    fun commonReceivePoint(
        activity: Activity,
        doublePointSecret: String,
        isDouble: Boolean,
        receivePoint: Int,
        point: Int,
        money: Float,
        fragments: Int = 0,
        showReward: Boolean = true
    ) {
        // The totals are saved before the dialog opens, so anything that reads the stored user
        // while the dialog is shown sees the new point and money.
        val userInfo = UserInfoManager.getUserInfo(Utils.app)
        userInfo.point = point
        userInfo.money = money
        UserInfoManager.saveUserBean(Utils.app, userInfo)
        DialogHelper.showCommonDialog(activity, isDouble, receivePoint, point, money, fragments, showReward,
            onOK = {
                launch({ doublePointRequest(doublePointSecret) }, {
                    handleDoublePointResult(activity, it)
                    // onPointDoubled runs only for Success, and only after handleDoublePointResult
                    // has handled the reply.
                    if (it is Result.Success) onPointDoubled()
                })
            })
    }

    /** A claim's doubling is saved: a presenter whose screen shows the totals refreshes them, as after the claim. */
    protected open fun onPointDoubled() {}

    /**
     * The server's sign and double-gold state, for a tab shown again: [onSign] gets today's sign
     * info, [onDouble] the seconds of double gold left (see refreshDouble).
     */
    fun refreshSignAndDouble(onSign: (EarnGoldBean) -> Unit, onDouble: (Int) -> Unit) {
        // A failed sign request goes to ignoreSignError. The double refresh below is launched at
        // once, without waiting for this reply, so onSign and onDouble can arrive in either order.
        launch(StartSignRequest()::invoke, { if (it is Result.Success) onSign(it.data) }, ::ignoreSignError)
        refreshDouble(onDouble)
    }

    /** The server's double-gold state: the user's double flag is saved, then [onDouble] gets the seconds left. */
    fun refreshDouble(onDouble: (Int) -> Unit) {
        launch({ DoubleInfoStep().run() }, {
            if (it is Result.Success) {
                val userInfo = UserInfoManager.getUserInfo(Utils.app)
                // Only the flag is copied. The stored point and money stay as they were.
                userInfo.startDoublePoint = it.data.startDoublePoint
                UserInfoManager.saveUserBean(Utils.app, userInfo)
                onDouble(it.data.leftSeconds)
            }
        }, DoubleInfoErrorHandler()::invoke)
    }
}
