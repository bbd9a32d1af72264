/*
 * Builds the agree callback. Building it stores nothing. Each run of the returned lambda writes
 * the same policy:agree value again before calling the two callbacks.
 */
package com.jallenia.base.presenter

import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.Utils

internal fun MainFragmentPresenter.startAgreeAction(
    onAcceptAgreement: () -> Unit,
    onPrivacy: () -> Unit
): () -> Unit {


    // The agreement flag is written first, then acceptance runs, then privacy.
    return {
        CacheUtil.updateSharedPreferences(
            Utils.app,
            "policy:agree",
            "agree"
        )

        onAcceptAgreement()
        onPrivacy()
    }

}
