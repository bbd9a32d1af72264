/*
 * Opens system screens for the running package.
 */
package com.jallenia.base.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppUtil {
    /** Opens this app's page in the system settings (to grant a refused permission). */
    fun toSelfSettingActivity(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
