/*
 * Exposes the api and nonAesApi ApiService instances through top-level getter functions.
 */
package com.jallenia.base.data.net

/** The Java-style names of `api` and `nonAesApi`, which callers use as functions. */
fun getApi(): ApiService = api

fun getNonAesApi(): ApiService = nonAesApi
