/*
 * Reply of task/prizeCount: prizeClaimed is today's count of claimed game-task rewards.
 */
package com.jallenia.base.data.bean

class TuiaGameBean(val prizeClaimed: Int = 0)
