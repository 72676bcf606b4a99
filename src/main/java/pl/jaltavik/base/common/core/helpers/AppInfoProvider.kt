/*
 * Contract for supplying the app's id, version name and code, OS version, locale and store link.
 */
package pl.jaltavik.base.common.core.helpers

interface AppInfoProvider {

    fun getAppId(): String

    fun getAppVersion(): String

    fun getAppVersionCode(): Long

    fun getOSVersion(): String

    fun getAppLocale(): String

    fun getAppStoreUrl(): String

}
