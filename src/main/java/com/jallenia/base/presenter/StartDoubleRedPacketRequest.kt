/*
 * Sends the stored secret as doublePointSecret to receiveDoublePoint through execute; invoke
 * suspends, so callers must run inside a coroutine.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

internal class StartDoubleRedPacketRequest(
    private val doubleSecret: String
) {
    suspend operator fun invoke() = execute {
        getApi().receiveDoublePoint(
            hashMapOf("doublePointSecret" to doubleSecret)
        )
    }
}
