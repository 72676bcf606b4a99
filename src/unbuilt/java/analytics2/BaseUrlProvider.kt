/*
 * Picks the analytics base URL as a string, preferring a configured alternative over a built-in
 * default. getBaseUrl reads the analytics feature's alternatives from the loaded configuration and
 * chooses the environment to resolve for. It then hands both to resolveUrl, which matches an
 * alternative by resource endpoint, environment and region, and otherwise falls back to the
 * default it was given. defaultUrl gives that same production default already parsed, which the
 * tracker uses when its own URL resolution fails.
 */
package analytics2

import android.content.pm.ApplicationInfo
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import config.FeatureKey
import configuration.Alternative
import app.productpage.ProductPageContent
import di.DependencyContainer
import integration.ComposeAppType
import logging.logError
import lookup.findFeature
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import urls.UrlHelper
import util.DependencyContainerDelegate

internal class BaseUrlProvider(container: DependencyContainer?) {
    val dependencyContainer: DependencyContainer? by DependencyContainerDelegate(container)

    fun getBaseUrl(): String {
        return try {
            // Null when any link of the configuration chain is missing or the analytics feature
            // has no alternatives; resolveUrl then returns the passed default unchanged.
            val alternativeUrls =
                dependencyContainer
                    ?.configManager
                    ?.config
                    ?.configuration
                    ?.features
                    ?.let { findFeature(it, FeatureKey.ANALYTICS) }
                    ?.alternatives
            val compose = dependencyContainer
                ?.options
                ?.integration

            if (compose == ComposeAppType.REACT) {
                // only ComposeAppType.REACT has staging and playground
                val environment =
                    dependencyContainer
                        ?.options
                        ?.environment
                        ?: KlarnaEnvironment.Companion.getDefault()
                // Every environment other than staging and playground resolves against production.
                when (environment) {
                    KlarnaEnvironment.STAGING -> resolveUrl(
                        KlarnaEnvironment.STAGING,
                        alternativeUrls,
                        "https://frontend-event-router-eu.staging.c2c.klarna.net/v1/in-app/inappsdk-android-v2.7.1"
                    )
                    KlarnaEnvironment.PLAYGROUND -> resolveUrl(
                        KlarnaEnvironment.PLAYGROUND,
                        alternativeUrls,
                        "https://eu.playground.klarnaevt.com/v1/in-app/inappsdk-android-v2.7.1"
                    )
                    else -> resolveUrl(
                        KlarnaEnvironment.PRODUCTION,
                        alternativeUrls,
                        "https://eu.klarnaevt.com/v1/in-app/inappsdk-android-v2.7.1"
                    )
                }
            } else {
                val context = KlarnaMobileSDKCommon.Companion.getApplication()
                val isDebuggable = context?.applicationInfo?.let {
                    0 != it.flags and ApplicationInfo.FLAG_DEBUGGABLE
                } ?: false

                // Outside the REACT integration the environment option is not read, and only
                // production is resolved.
                return resolveUrl(
                    KlarnaEnvironment.PRODUCTION,
                    alternativeUrls,
                    "https://eu.klarnaevt.com/v1/in-app/inappsdk-android-v2.7.1"
                )
            }
        } catch (e: Throwable) {
            // Any exception while reading configuration or options is logged and turned into an
            // empty string instead of being rethrown to the tracker.
            logError(
                "Failed to get base url, exception: ${e.message}"
            )
            ""
        }
    }

    fun resolveUrl(
        environment: KlarnaEnvironment,
        alternativeUrls: ArrayList<Alternative>?,
        defaultUrl: String
    ): String {
        // Example: with no alternatives configured, alternativeUrl is null and the call returns
        // defaultUrl exactly as passed.
        val alternativeUrl = if (alternativeUrls != null) {
            val resourceEndpoint = dependencyContainer
                ?.options
                ?.resourceEndpoint
                ?: KlarnaResourceEndpoint.Companion.getDefault()
            // Missing resource endpoint and region options fall back to their defaults, so the
            // match always gets all three identifiers.
            val alternativeValue = resourceEndpoint.getAlternative()
            val configIdentifier = environment.getConfigIdentifier()
            val region = dependencyContainer
                ?.options
                ?.region
                ?: KlarnaRegion.Companion.getDefault()
            ProductPageContent.findMatchingItem(
                alternativeUrls,
                alternativeValue,
                configIdentifier,
                region.getConfigIdentifier()
            )?.url
        } else {
            null
        }
        // If no item matches, or the helper gives no URL for the matched item's url, the result is
        // null here and the default is returned instead.
        val resolvedUrl = alternativeUrl?.let {
            UrlHelper.toUrl(it)
        }?.toString()
        return resolvedUrl ?: defaultUrl
    }

    /**
     * Built from the production default; the result is nullable only because parsing returns null
     * on failure.
     */
    fun defaultUrl(): HttpUrl? =
        "https://eu.klarnaevt.com/v1/in-app/inappsdk-android-v2.7.1".toHttpUrlOrNull()?.newBuilder()?.build()
}
