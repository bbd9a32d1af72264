package com.jallenia.base.util

/** The date helpers of com.jallenia.base.step.util under the name base/ imports. */
typealias TimeUtil = com.jallenia.base.step.util.TimeUtil
