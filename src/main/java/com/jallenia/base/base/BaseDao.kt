package com.jallenia.base.base

/**
 * Data access of a BaseRepository, which builds it through its no-arg constructor.
 */
open class BaseDao
