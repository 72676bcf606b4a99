package pl.jaltavik.base.common.core.helpers

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed app's details from the package manager, and the device's Android release and locale.
 */
class AppInfoProviderImpl(private val context: Context) : AppInfoProvider {

    private val packageInfo get() = context.packageManager.getPackageInfo(context.packageName, 0)

    override fun getAppId(): String = context.packageName

    override fun getAppVersion(): String = packageInfo.versionName.orEmpty()

    override fun getAppVersionCode(): Long = PackageInfoCompat.getLongVersionCode(packageInfo)

    override fun getOSVersion(): String = Build.VERSION.RELEASE

    override fun getAppLocale(): String = context.resources.configuration.locales[0].toString()

    /** The app's page in the Play Store. */
    override fun getAppStoreUrl(): String = "https://play.google.com/store/apps/details?id=${getAppId()}"
}
