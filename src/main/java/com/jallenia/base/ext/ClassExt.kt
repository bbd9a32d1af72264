/*
 * Reflection helper. obj's class must directly extend a parameterized type, or the first cast
 * throws ClassCastException. A generic argument gives back its raw class.
 */
package com.jallenia.base.ext

import java.lang.reflect.ParameterizedType

/**
 * The first type argument of obj's generic superclass, as a class: for
 * `ClockInActivity : AdBaseActivity<BaseViewModel<*>, ...>` that is BaseViewModel.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getClazz(obj: Any): Class<T> {
    val type = (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    return (if (type is ParameterizedType) type.rawType else type) as Class<T>
}
