package appinfo

import androidx.core.content.pm.PackageInfoCompat
import appcontext.AppContextWrapper

/**
 * The installed app's own details, read from the package manager (the support e-mail's footer).
 */
class AppInfoProvider(private val appContextWrapper: AppContextWrapper) {
    val versionName: String
        get() = appContextWrapper.context.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }.orEmpty()

    val versionCode: Int
        get() = appContextWrapper.context.let { PackageInfoCompat.getLongVersionCode(it.packageManager.getPackageInfo(it.packageName, 0)).toInt() }
}
