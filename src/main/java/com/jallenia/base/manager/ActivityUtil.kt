/*
 * Keeps a list of activities that callers add and remove, so finishAll can finish each one and
 * then empty the list.
 */
package com.jallenia.base.manager

import android.app.Activity

import java.util.ArrayList

object ActivityUtil{
    var list: ArrayList<Activity> = ArrayList()
    fun addActivity(activity: Activity) {
        list.add(activity)
    }
    fun finishAll() {
        for (activity in list) {
            activity.finish()
        }
        list.clear()
    }

    fun remove(activity: Activity) {
        list.remove(activity)
    }
}
