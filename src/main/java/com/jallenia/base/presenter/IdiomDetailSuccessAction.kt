/*
 * Wraps a callback taking an IdiomGuessDetail in a named function object, forwarding each detail
 * unchanged.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.IdiomGuessDetail

class IdiomDetailSuccessAction(
    private val onSuccess: (IdiomGuessDetail) -> Unit,
) : (IdiomGuessDetail) -> Unit {
    override fun invoke(detail: IdiomGuessDetail) {
        onSuccess(detail)
    }
}
