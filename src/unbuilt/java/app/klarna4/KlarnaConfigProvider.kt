/*
 * Configures the shared config-provider base for this SDK. It hands the base a source, request and
 * response handlers, analytics event names, failure keys and a persisted asset store, all fixed at
 * construction. Once a config asset loads, onConfigLoaded pushes the analytics level, console
 * level and console access level from it into the loggers, then applies the same console settings
 * from any integration overrides. The request and response handlers share the instance's own event
 * adapter, and construction registers the provider with ComponentRegistry after every field is
 * set.
 */
package app.klarna4

import access.AccessLevel
import androidx.appcompat.app.k0_2
import androidx.compose.foundation.lazy.layout.m0_2
import collections.CollectionExtensions
import com.facebook.soloader.c0_2
import com.selviren.mobile.sdk.activity.a_2
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import configbase.AbstractConfigProvider
import app.assets3.AssetCache
import configbase.ConfigAsset
import configbase.ConfigSource
import config.ConfigOverride
import configstore.PersistedConfigStore
import app.config.model.ConfigFile
import app.sdk.util.ActivityLogger
import app.events4.EventAdapter
import analytics2.AnalyticsEventName
import analytics2.AnalyticsLogger
import app.callbacks3.IntegrationHost
import levels.LevelParsers
import logging2.KlarnaLogger
import logging2.LogModifier
import registry.ComponentRegistry
import request.ConfigRequestHandler
import response.ConfigResponseHandler
import shared.SharedHandler

class KlarnaConfigProvider(integrationHost: IntegrationHost) : AbstractConfigProvider(integrationHost) {

    @JvmField
    val configSource: ConfigSource = ConfigSource.DEFAULT

    @JvmField
    val eventAdapter: SharedHandler = SharedHandler(0)

    /**
     * Takes the same eventAdapter as responseHandler, so both report through one adapter.
     */
    @JvmField
    val requestHandler: ConfigRequestHandler = ConfigRequestHandler(eventAdapter)

    @JvmField
    val responseHandler: ConfigResponseHandler = ConfigResponseHandler(eventAdapter)

    // A new store is always created; it becomes the shared instance only if none is set yet.
    @JvmField
    val assetCache: PersistedConfigStore = synchronized(PersistedConfigStore.lock) {
        val store = PersistedConfigStore(integrationHost)
        // Checking and setting under PersistedConfigStore.lock stops two providers built at the
        // same moment from both installing their store.
        if (PersistedConfigStore.instance == null) {
            PersistedConfigStore.instance = store
        }
        store
    }

    @JvmField
    val persistedLoadSuccessEvent: AnalyticsEventName = AnalyticsEventName.LOADED_PERSISTED_CONFIG_SUCCESS

    /**
     * These keys and events are returned unchanged by the matching getters the base class calls.
     */
    @JvmField
    val persistedLoadFailedKey: String = "failedToLoadPersistedConfig"

    @JvmField
    val fetchFailedKey: String = "failedToFetchConfig"

    @JvmField
    val fetchSuccessEvent: AnalyticsEventName = AnalyticsEventName.FETCH_CONFIG_SUCCESS

    @JvmField
    val updateSuccessEvent: AnalyticsEventName = AnalyticsEventName.UPDATE_CONFIG_SUCCESS

    /**
     * Runs after every field initializer above, so the registry receives a fully built provider.
     */
    init {
        ComponentRegistry.register(this)
    }

    override fun getConfigSource(): c0_2 {
        return configSource
    }

    override fun getEventAdapter(): EventAdapter {
        return eventAdapter
    }

    override fun getResponseHandler(): k0_2 {
        return responseHandler
    }

    override fun getRequestHandler(): m0_2 {
        return requestHandler
    }

    override fun getPersistedLoadFailedKey(): String {
        return persistedLoadFailedKey
    }

    override fun getPersistedLoadSuccessEvent(): AnalyticsEventName {
        return persistedLoadSuccessEvent
    }

    /**
     * Does nothing for a null asset. The cast to ConfigFile sits outside every try, so content of
     * another type throws ClassCastException to the caller. Each of the four steps after it
     * catches and logs its own Throwable, so the remaining steps still run.
     */
    override fun onConfigLoaded(asset: ConfigAsset?) {
        if (asset != null) {
            val configuration = (asset.content as ConfigFile).configuration
            if (configuration != null) {
                try {
                    // Missing toggles at any level leave the analytics level unchanged.
                    val level = configuration.featureToggles?.analytics?.level
                    if (level != null) {
                        AnalyticsLogger.loggingLevel = level
                    }
                } catch (e: Throwable) {
                    ActivityLogger.logError(
                        a_2.a(e, StringBuilder("Failed to update analytics logging level, exception: ")),
                        null,
                        6,
                        this
                    )
                }
            }
            if (configuration != null) {
                try {
                    val level = configuration.debugToggles?.console?.level
                    if (level != null) {
                        // The console level from the config is set with LogModifier.CONFIG, while
                        // the overrides below use LogModifier.OVERRIDE.
                        KlarnaLogger.setLoggingLevel(LevelParsers.parseLoggingLevel(level), LogModifier.CONFIG)
                    }
                } catch (e: Throwable) {
                    ActivityLogger.logError(
                        a_2.a(e, StringBuilder("Failed to update console logging level, exception: ")),
                        null,
                        6,
                        this
                    )
                }
            }
            if (configuration != null) {
                try {
                    // privacy is parsed into an AccessLevel; any Throwable from parsing is caught
                    // and logged like the other steps.
                    val privacy = configuration.debugToggles?.console?.privacy
                    if (privacy != null) {
                        val accessLevel = LevelParsers.parseAccessLevel(privacy)
                        KlarnaLogger.state.accessLevel = accessLevel
                    }
                } catch (e: Throwable) {
                    ActivityLogger.logError(
                        a_2.a(e, StringBuilder("Failed to update console access level, exception: ")),
                        null,
                        6,
                        this
                    )
                }
            }
            try {
                // Overrides are applied after the config values, so within one call they are
                // written last.
                val component = getIntegrationOverrides()
                if (component != null) {
                    val overrideSource = (component as IntegrationHost).overrideSource()
                    if (overrideSource != null) {
                        val overrides = (overrideSource as m0_2).n()
                        if (overrides != null) {
                            // Collects every non-null console level across the overrides and
                            // applies the one elementOrNull picks. When none is found or null is
                            // picked, the logger level is left unchanged.
                            val levels = ArrayList<KlarnaLoggingLevel>()
                            for (configOverride in overrides as ArrayList<ConfigOverride?>) {
                                val level = configOverride?.console?.settings?.level
                                if (level != null) {
                                    levels.add(level)
                                }
                            }
                            val level = CollectionExtensions.elementOrNull(levels) as KlarnaLoggingLevel?
                            if (level != null) {
                                KlarnaLogger.setLoggingLevel(level, LogModifier.OVERRIDE)
                            }
                            // Access levels are gathered the same way from the same overrides,
                            // whether or not a level was found above.
                            val accessLevels = ArrayList<AccessLevel>()
                            for (configOverride in overrides as ArrayList<ConfigOverride?>) {
                                val accessLevel = configOverride?.console?.settings?.accessLevel
                                if (accessLevel != null) {
                                    accessLevels.add(accessLevel)
                                }
                            }
                            val accessLevel = CollectionExtensions.elementOrNull(accessLevels) as AccessLevel?
                            if (accessLevel != null) {
                                KlarnaLogger.state.accessLevel = accessLevel
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                ActivityLogger.logError(
                    a_2.a(e, StringBuilder("Failed to apply config overrides, exception: ")),
                    null,
                    6,
                    this
                )
            }
        }
    }

    /**
     * Prefers the resource endpoint from the integration host's options. It falls back to
     * KlarnaResourceEndpoint.getDefault() when there is no host or no endpoint is set.
     */
    override fun getConfigUrl(): String {
        val component = getIntegrationOverrides()
        var endpoint: KlarnaResourceEndpoint? = null
        if (component != null) {
            endpoint = (component as IntegrationHost).options.resourceEndpoint
        }
        if (endpoint == null) {
            endpoint = KlarnaResourceEndpoint.getDefault()
        }
        return endpoint.configUrl
    }

    override fun getFetchFailedKey(): String {
        return fetchFailedKey
    }

    override fun getFetchSuccessEvent(): AnalyticsEventName {
        return fetchSuccessEvent
    }

    override fun getAssetCache(): AssetCache {
        return assetCache
    }

    override fun getUpdateSuccessEvent(): AnalyticsEventName {
        return updateSuccessEvent
    }

    companion object {
        @JvmField
        var instance: KlarnaConfigProvider? = null

        @JvmField
        val defaultEventAdapter: SharedHandler = SharedHandler(0)
    }
}
