/*
 * Supplies values for BFF request headers: the user's client category type as an API string and a
 * user agent built from app and device info. The category lookup reads the user's current
 * category, then maps it back through CategoryTypeMapping.
 */
package bff

import app.context.AppContextHolder
import appupdate.AppConfigStore
import category.CategoryTypeMapping
import com.valvotra.api.model.APIClientCategoryType
import providers.AppInstanceIdProvider
import providers.AppMarketProvider
import providers.ClientIdStore
import providers.DeviceInfoProvider
import providers.SessionIdProvider
import providers.UserClientCategoryProvider
import serverconfig.ServerBaseConfigProvider

class BffHeadersValueProvider(
    val serverBaseConfigProvider: ServerBaseConfigProvider,
    val appMarketProvider: AppMarketProvider,
    val appInfoProvider: AppContextHolder,
    val deviceInfoProvider: DeviceInfoProvider,
    val appInstanceIdProvider: AppInstanceIdProvider,
    val sessionIdProvider: SessionIdProvider,
    private val userClientCategoryProvider: UserClientCategoryProvider,
    val userIdProvider: ClientIdStore,
    val appUpdateConfigProvider: AppConfigStore
) {

    fun getClientCategoryType(): String? {
        val userClientCategory = userClientCategoryProvider.runBlockingGet()
        val categoryType = userClientCategory?.type
        // A null category or a null type yields null. Otherwise the first mapping entry whose
        // value equals the type gives its key's value, and first throws NoSuchElementException if
        // no entry matches.
        return if (categoryType != null) {
            ((CategoryTypeMapping.categoryMarkets as Map<*, *>).entries.first { it.value == categoryType }.key as APIClientCategoryType).value
        } else {
            null
        }
    }

    fun getUserAgent(): String {
        val appVersion = appInfoProvider.getAppVersion()
        val buildCode = appInfoProvider.getBuildCode()
        val osName = deviceInfoProvider.getOsVersion().orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let { "Android/$it" } ?: ""
        val deviceName = deviceInfoProvider.getModel().orEmpty()
        // For example, app version 5.2, build 310, OS 14 and model Pixel give "ShopApp/5.2.310-gms
        // (Android;Android/14;Pixel;OkHttp/4.12.0)". An empty OS version leaves that segment
        // blank.
        return "ShopApp/$appVersion.$buildCode-gms (Android;$osName;$deviceName;OkHttp/4.12.0)"
    }
}
