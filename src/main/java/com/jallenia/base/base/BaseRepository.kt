/*
 * Lazily creates the repository's Dao on first access by reflection, which needs a no-arg
 * constructor.
 */
package com.jallenia.base.base

import com.jallenia.base.ext.getClazz

open class BaseRepository<D : BaseDao> {

    /**
     * 获取对应的Dao
     */
    protected val mDao: D
            by lazy {
                getClazz<D>(this).getDeclaredConstructor().newInstance()
            }
}
