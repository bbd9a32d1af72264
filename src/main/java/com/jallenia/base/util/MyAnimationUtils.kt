package com.jallenia.base.util

/** The view animations of com.jallenia.base.step.util under the name MainActivity imports. */
typealias MyAnimationUtils = com.jallenia.base.step.util.MyAnimationUtils
