package com.jallenia.base.presenter

import android.app.Activity

/**
 * The callback only finishes the given activity and writes no preference.
 */
internal fun MainFragmentPresenter.statr3(activity: Activity): () -> Unit {

    return {

        activity.finish()
    }

}
