package appinfo

import appcontext.AppContextWrapper

/**
 * The installed app's own details, read from the package manager (the support e-mail's footer).
 */
class AppInfoProvider(private val appContextWrapper: AppContextWrapper) {
    val versionName: String
        get() = appContextWrapper.context.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }.orEmpty()
}
