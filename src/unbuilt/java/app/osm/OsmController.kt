/*
 * Central object for one OSM instance. It owns the coroutine scope, placement service and URL
 * opener, plus the mutable request parameters, style and loaded view that other OSM classes read
 * and write. Construction tries to fetch assets, logs rather than throws on failure, and then
 * always dispatches an init analytics event. The config getters return null whenever the
 * dependency container or its config is null.
 */
package app.osm

import payload.AnalyticsEventFactory
import analyticsevent.AnalyticsEventBuilder
import browser.UrlOpener
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.osm.KlarnaOSMStyleConfiguration
import delegates.DependencyContainerDelegate
import di.OsmDependencyContainer
import analytics2.AnalyticsEventName
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import logging.ActivityLogger
import osm.OsmService
import views.ViewContainer

class OsmController(dependencyContainer: OsmDependencyContainer) : CoroutineScope {

    val dependencyContainer: OsmDependencyContainer? by DependencyContainerDelegate(dependencyContainer)
    /**
     * Work launched in this scope runs on the IO dispatcher under one Job shared by all its
     * children.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()
    val dataSource = OsmService(dependencyContainer)
    val urlOpener = UrlOpener(dependencyContainer)
    var styleConfiguration: KlarnaOSMStyleConfiguration? = null
    /**
     * A single shared instance: LoadOsmCoroutine reads it for fetches and OsmLinkSpan copies its
     * fields into analytics payloads, so changes here affect both.
     */
    val osmParams = OSMClientParams(
        clientId = null,
        placementKey = null,
        locale = "en-US",
        purchaseAmount = null
    )
    var viewContainer: ViewContainer? = null

    init {
        try {
            // Assets are fetched only when an application context exists; otherwise the thrown
            // exception lands in the catch below along with any fetch failure.
            KlarnaMobileSDKCommon.application?.applicationContext?.let {
                dependencyContainer.getAssetsController().fetchAssets()
            } ?: throw NullPointerException("Failed to retrieve application context")
        } catch (e: Throwable) {
            ActivityLogger.logError("Failed to initialize assets, error: ${e.message}", params = this)
        }
        dispatchEvent(AnalyticsEventFactory.create(AnalyticsEventName.OSM_CONTROLLER_INIT))
    }

    fun dispatchEvent(event: AnalyticsEventBuilder) {
        // Events are silently dropped when the container or its analyticsLogger is null.
        dependencyContainer?.analyticsLogger?.log(event)
    }

    fun getEnvironment(): KlarnaEnvironment? {
        return dependencyContainer?.config?.environment
    }

    fun getRegion(): KlarnaRegion? {
        return dependencyContainer?.config?.region
    }

    fun getIntegrationName(): String? {
        return dependencyContainer?.config?.integration?.name
    }

    fun getTheme(): KlarnaTheme? {
        return dependencyContainer?.config?.theme
    }

}
