package com.jallenia.base.base

import androidx.lifecycle.ViewModel

/**
 * The screens' ViewModel. The base classes build it with ViewModelProvider's default factory, so
 * it has a no-arg constructor.
 */
open class BaseViewModel<T> : ViewModel()
