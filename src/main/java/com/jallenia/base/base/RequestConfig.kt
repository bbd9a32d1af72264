package com.jallenia.base.base

/**
 * How NetworkUtil.request treats a failed call: errorToastEnable shows the server's message or
 * the network toast.
 */
data class RequestConfig(val errorToastEnable: Boolean = true)
