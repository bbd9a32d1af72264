/*
 * Bundle.get returns the raw value and toString turns it into text, so a numeric meta-data value
 * such as 1001 comes back as "1001".
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** The analytics channel: the manifest meta-data "UMENG_CHANNEL", or "" when none is set. */
object ChannelHelper {
    fun getChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
}
