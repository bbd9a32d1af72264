/*
 * Ignores a double-sign failure, so nothing is dismissed, saved or shown.
 */
package com.jallenia.base.presenter

internal fun onDoubleSignError(e: Throwable) {
    // 失败时不做处理
}
