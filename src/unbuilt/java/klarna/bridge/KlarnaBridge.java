/*
 * Configures a RemoteAssetManager for the message bridge script. It supplies the asset location,
 * one shared source handler behind both the cache and the reader, a persisted store, the analytics
 * event names and failure keys, and the URL to fetch. Most overrides just return fields fixed at
 * construction. Only assetUrl computes anything: it asks the parent component's config for an
 * endpoint and falls back to a fixed default address when any step yields null.
 */
package klarna.bridge;

import androidx.appcompat.app.k0_2;
import androidx.compose.foundation.lazy.layout.m0_2;

import analytics2.AnalyticsEventName;

import app.assets.AssetSourceHandler;
import app.assets3.AssetCache;
import app.assets3.AssetLocation;
import app.assets3.RemoteAssetManager;
import app.bridge2.PersistedBridgePrecondition;
import app.callbacks3.IntegrationHost;
import app.callbacks3.ParentComponent;
import app.config.model.ApiEndpoint;
import app.config.model.ApiVariant;
import app.config.model.OsmMode;
import app.config.model.OsmRegion;
import app.events4.EventAdapter;
import app.ui.common.EndpointUrls;
import app.ui6.AddressSource;

import cache.BridgeCache;

import com.facebook.soloader.c0_2;
import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint;

import config.AlternativeUrl;

import endpoints.Endpoint;

import payments2.KlarnaPaymentIntegration;

import preconditions2.PreconditionsReader;

import remoteconfig.ConfigProvider;

import shared.SharedCompanion;

public final class KlarnaBridge extends RemoteAssetManager {
    public static KlarnaBridge instance;
    public static final SharedCompanion Companion = new SharedCompanion(0);
    public final AssetLocation environmentSource = AssetLocation.MESSAGE_BRIDGE;
    /**
     * One handler is shared by messageCache and messageLoader. These initializers run in
     * declaration order right after super returns, so this field must stay above both of them.
     */
    public final AssetSourceHandler cache = new AssetSourceHandler(0);
    public final BridgeCache messageCache = new BridgeCache(cache, 7);
    public final PreconditionsReader messageLoader = new PreconditionsReader(cache, 7);
    public final PersistedBridgePrecondition persistenceStore;
    public final AnalyticsEventName loadedSuccessEvent;
    public final String loadFailureKey;
    public final String fetchFailureKey;
    public final AnalyticsEventName fetchSuccessEvent;
    public final AnalyticsEventName updateSuccessEvent;

    /**
     * Field initializers run only after super(...) returns, so any of these overrides called from
     * the superclass constructor would still return null.
     */
    public KlarnaBridge(KlarnaPaymentIntegration klarnaPaymentIntegration) {
        super(klarnaPaymentIntegration);
        PersistedBridgePrecondition store;
        // Under the shared lock a new store is always built, but it becomes
        // PersistedBridgePrecondition.instance only if none was set yet; this bridge keeps its own
        // new store either way.
        synchronized (PersistedBridgePrecondition.lock) {
            store = new PersistedBridgePrecondition(klarnaPaymentIntegration);
            if (PersistedBridgePrecondition.instance == null) {
                PersistedBridgePrecondition.instance = store;
            }
        }
        this.persistenceStore = store;
        this.loadedSuccessEvent = AnalyticsEventName.LOADED_PERSISTED_MESSAGE_BRIDGE_SUCCESS;
        this.loadFailureKey = "failedToLoadPersistedMessageBridge";
        this.fetchFailureKey = "failedToFetchMessageBridge";
        this.fetchSuccessEvent = AnalyticsEventName.FETCH_MESSAGE_BRIDGE_SUCCESS;
        this.updateSuccessEvent = AnalyticsEventName.UPDATE_MESSAGE_BRIDGE_SUCCESS;
        // Called last, after every field above is assigned, so anything it reads back from this
        // bridge is already set.
        AddressSource.getNullableValue(this);
    }

    @Override
    public final c0_2 assetLocation() {
        return this.environmentSource;
    }

    @Override
    public final EventAdapter sourceHandler() {
        return this.cache;
    }

    @Override
    public final k0_2 assetReader() {
        return this.messageLoader;
    }

    @Override
    public final m0_2 assetCache() {
        return this.messageCache;
    }

    @Override
    public final String loadFailureKey() {
        return this.loadFailureKey;
    }

    @Override
    public final AnalyticsEventName loadedSuccessEvent() {
        return this.loadedSuccessEvent;
    }

    @Override
    public final String assetUrl() {
        ParentComponent parent = parentComponent();
        if (parent != null) {
            // The parent is cast to IntegrationHost, so any other ParentComponent implementation
            // throws ClassCastException here and in the three lookups below.
            ConfigProvider configProvider = ((IntegrationHost) parent).createConfig();
            if (configProvider != null) {
                ApiEndpoint endpoint2 = ApiEndpoint.MESSAGE_BRIDGE;
                // parentComponent() is called again for each selector and null-checked each time,
                // so each selector independently becomes null when the parent or its field is
                // missing.
                ParentComponent parent2 = parentComponent();
                OsmRegion osmRegion = null;
                KlarnaResourceEndpoint resourceEndpoint;
                ApiVariant apiVariant;
                if (parent2 != null && (resourceEndpoint = ((IntegrationHost) parent2).integrationController.resourceEndpoint) != null) {
                    apiVariant = resourceEndpoint.getAlternative();
                } else {
                    apiVariant = null;
                }
                ParentComponent parent3 = parentComponent();
                KlarnaEnvironment environment;
                OsmMode osmMode;
                if (parent3 != null && (environment = ((IntegrationHost) parent3).integrationController.environment) != null) {
                    osmMode = environment.getConfigIdentifier();
                } else {
                    osmMode = null;
                }
                ParentComponent parent4 = parentComponent();
                if (parent4 != null) {
                    KlarnaRegion region = ((IntegrationHost) parent4).integrationController.region;
                    if (region != null) {
                        osmRegion = region.getConfigIdentifier();
                    }
                }
                // Example: with an environment set but no resource endpoint or region, this passes
                // MESSAGE_BRIDGE, null, the environment's identifier and null. The provider must
                // also be an m0_2, or the cast throws.
                AlternativeUrl k = ((m0_2) configProvider).k(endpoint2, apiVariant, osmMode, osmRegion);
                // A URL comes back only if the result, its endpoint and the built full URL are all
                // non-null; any null there, or a missing parent or config above, drops to the
                // fixed default below.
                if (k != null) {
                    Endpoint endpoint = k.endpoint;
                    if (endpoint != null) {
                        String fullUrl = EndpointUrls.fullUrl(endpoint);
                        if (fullUrl != null) {
                            return fullUrl;
                        }
                    }
                }
            }
        }
        return "https://x.klarnacdn.net/mobile-sdk/mobile-js-snippet/v1/app.min.js";
    }

    @Override
    public final String fetchFailureKey() {
        return this.fetchFailureKey;
    }

    @Override
    public final AnalyticsEventName fetchSuccessEvent() {
        return this.fetchSuccessEvent;
    }

    @Override
    public final AssetCache persistedStore() {
        // Returns this bridge's own store, which can differ from the shared
        // PersistedBridgePrecondition.instance if another bridge set that first.
        return this.persistenceStore;
    }

    @Override
    public final AnalyticsEventName updateSuccessEvent() {
        return this.updateSuccessEvent;
    }
}
