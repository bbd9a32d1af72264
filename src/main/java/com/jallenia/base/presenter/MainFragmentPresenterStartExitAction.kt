/*
 * The returned lambda holds the activity, which stays reachable for as long as the lambda is kept.
 */
package com.jallenia.base.presenter

import android.app.Activity

/**
 * The callback only finishes the given activity and writes no preference.
 */
internal fun MainFragmentPresenter.startExitAction(activity: Activity): () -> Unit {

    return {

        activity.finish()
    }

}
