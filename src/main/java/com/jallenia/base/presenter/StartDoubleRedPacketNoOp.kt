/*
 * Empty callback for places that need a no-argument action doing nothing.
 */
package com.jallenia.base.presenter

internal val StartDoubleRedPacketNoOp: () -> Unit = { }
