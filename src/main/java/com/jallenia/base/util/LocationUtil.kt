package com.jallenia.base.util

import android.content.Context
import android.location.LocationManager

object LocationUtil {
    fun isGpsEnabled(): Boolean {
        val manager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
