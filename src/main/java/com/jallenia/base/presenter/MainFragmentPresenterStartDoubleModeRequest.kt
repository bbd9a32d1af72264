/*
 * Asks the server to change double points. execute turns the reply into the Result that launch
 * then routes to the result or error callback.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.StartDoubleBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * Sends an empty parameter map, with no app id or package name.
 */
internal suspend fun MainFragmentPresenter.startDoubleModeRequest(): Result<StartDoubleBean> = execute {
    val params: HashMap<String, String> = HashMap()
    getApi().changeDoublePoint(
        params
    )
}
