/*
 * Requests doubled points with the secret from the answer's point info. It hands the response to
 * handleDoublePointResult along with the activity.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.net.Result

class IdiomSubmitRewardAction(
    private val result: Result<SubmitAnswer>,
    private val presenter: IdiomFragmentPresenter,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        // The unchecked cast assumes a Result.Success, which IdiomSubmitHandler passes along from
        // its success branch; any other Result throws ClassCastException.
        val answer = (result as Result.Success).data
        // A failed request goes to IdiomSubmitErrorHandler, which shows the network message.
        presenter.launch(
            { doublePointRequest(answer.pointInfo.doublePointSecret) },
            { handleDoublePointResult(activity, it) },
            IdiomSubmitErrorHandler(),
        )
    }
}
