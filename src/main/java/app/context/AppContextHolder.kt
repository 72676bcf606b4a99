package app.context

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * Wraps the application Context so it can be passed around as one typed holder.
 */
class AppContextHolder(val appContext: Context) {
    /** The scheme of the app's own deeplinks (as DeeplinkBuilder writes and DeeplinkParser reads them). */
    val schema: String = "jaltavik://"

    /** The installed app's version name and build code, read from the package manager. */
    fun getAppVersion(): String = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName.orEmpty()

    fun getBuildCode(): Long = PackageInfoCompat.getLongVersionCode(appContext.packageManager.getPackageInfo(appContext.packageName, 0))
}
