/*
 * The same lookup as ChannelHelper, but it reads the "CHANNEL" key and gives null, not an empty
 * string, when the key or the meta-data is missing.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** Reads the channel packed into the app: the manifest meta-data "CHANNEL", or null. */
object ChannelReader {
    fun readChannel(context: Context): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("CHANNEL")?.toString()
}
