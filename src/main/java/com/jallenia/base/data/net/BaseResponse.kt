package com.jallenia.base.data.net

/**
 * The server's reply: code 200 is success, any other code carries the message to show.
 */
class BaseResponse<T>(val code: Int, val msg: String, val data: T)
