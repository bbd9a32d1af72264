package com.jallenia.walke

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jallenia.base.ad.GMAdManagerHolder
import com.jallenia.base.manager.ActivityUtil
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.step.StepRequest
import com.jallenia.base.util.DeviceUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.Utils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        // Every activity is tracked, for ActivityUtil.finishAll() and Utils.getTopActivityOrApp().
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                ActivityUtil.addActivity(activity)

            override fun onActivityDestroyed(activity: Activity) = ActivityUtil.remove(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        AppInfo.init(this)
        saveReportDefaults()
        GMAdManagerHolder.init(this)
        StepRequest.start(this)
    }

    /**
     * The values the activation and cpm reports read, saved once: the device id stands for the
     * oaid, activation plan 1 (not held back by the ads' cpm), and no cpm thresholds.
     */
    private fun saveReportDefaults() {
        if (MMKVUtil["oaid"] == null) MMKVUtil.save("oaid", DeviceUtil.getAndroidId())
        if (MMKVUtil["activatePlan"] == null) MMKVUtil.save("activatePlan", 1)
        if (MMKVUtil["delayActivateCpm"] == null) MMKVUtil.save("delayActivateCpm", 0)
        if (MMKVUtil["cpmComplete"] == null) MMKVUtil.save("cpmComplete", 0)
    }

    companion object {
        @Volatile
        private var inBackground = false

        /** Set by the main screen: false while it lives, true once it is destroyed. */
        fun setInBackground(value: Boolean) {
            inBackground = value
        }
    }
}
