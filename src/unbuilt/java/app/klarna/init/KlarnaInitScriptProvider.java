/*
 * Gives the asset manager base class what it needs to load, fetch and report a wrapper init
 * script: a storage, two observers built over one shared script holder, a process-wide persisted
 * store, failure keys and analytics statuses. The constructor binds to the shared
 * InitScriptDataSource and then registers the provider with AddressSource. getWrapperInitScriptUrl
 * asks the integration's config for an init-script address, using the integration's alternative
 * endpoint, environment and region. If any step yields null, it falls back to a fixed CDN address.
 * The remaining getters return fields fixed at construction.
 */
package app.klarna.init;

import androidx.appcompat.app.k0_2;
import androidx.compose.foundation.lazy.layout.m0_2;

import com.facebook.soloader.c0_2;
import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint;

import analytics2.AnalyticsEventName;

import androidx.media3.datasource.AssetDataSource;
import assets.AssetManager;
import assets.AssetStorage;

import address.AddressSource;

import config.AlternativeUrl;

import configuration.ConfigProvider;

import endpoints.AlternativeEndpoint;
import endpoints.EnvironmentIdentifier;
import endpoints.RegionIdentifier;
import endpoints.ResourceType;

import fetching.FetchObserver;

import host.ImplementationHost;

import initscript.InitScriptDataSource;

import integration.Integration;
import app.callbacks3.IntegrationHost;

import loading.LoadObserver;

import network.NetworkConfig;

import remote.Endpoint;

import app.assets.AssetSourceHandler;

import util.UrlUtils;

public final class KlarnaInitScriptProvider extends AssetManager {

  @Override
  public final AnalyticsEventName getUpdateSuccessStatus() {
    return this.updateSuccessStatus;
  }

  public static KlarnaInitScriptProvider currentInstance;

  public static final AssetSourceHandler defaultInstance = new AssetSourceHandler(0);

  public final AssetStorage fetchedEnvironment = AssetStorage.instance;

  /**
   * This one holder is passed to both observers below and also returned as the network config.
   */
  public final AssetSourceHandler scriptHolder = new AssetSourceHandler(0);

  /**
   * Field initializers run in declaration order, so scriptHolder is already assigned here; moving
   * these two lines above it would hand the observers null.
   */
  public final LoadObserver loadObserver = new LoadObserver(this.scriptHolder, 5);

  public final FetchObserver fetchObserver = new FetchObserver(this.scriptHolder, 5);

  /**
   * Process-wide store; it may have been created earlier by another provider with a different
   * integration.
   */
  public final InitScriptDataSource persistedStore;

  public final String loadFailureKey;

  public final String fetchFailureKey;

  public final AnalyticsEventName loadedPersistedStatus;

  public final AnalyticsEventName fetchSuccessStatus;

  public final AnalyticsEventName updateSuccessStatus;

  public KlarnaInitScriptProvider(ImplementationHost integration) {
    super(integration);
    InitScriptDataSource persistedStoreIntegration;
    // The shared store is set only if still null, and this provider keeps whichever store is
    // shared.
    Object lock = InitScriptDataSource.lock;
    synchronized(lock) {
      // The candidate store is built inside the lock before the null check, so it is constructed
      // even when an existing store is kept instead.
      InitScriptDataSource instance = new InitScriptDataSource(integration);
      if (InitScriptDataSource.instance == null) {
        InitScriptDataSource.instance = instance;
      }
      persistedStoreIntegration = InitScriptDataSource.instance;
    }
    this.persistedStore = persistedStoreIntegration;
    this.loadedPersistedStatus = AnalyticsEventName.LOADED_PERSISTED_INIT_SCRIPT_SUCCESS;
    this.loadFailureKey = "failedToLoadPersistedInitScript";
    this.fetchFailureKey = "failedToFetchInitScript";
    this.fetchSuccessStatus = AnalyticsEventName.FETCH_INIT_SCRIPT_SUCCESS;
    this.updateSuccessStatus = AnalyticsEventName.UPDATE_INIT_SCRIPT_SUCCESS;
    // Registration comes after every final field is assigned, so AddressSource sees them all set.
    AddressSource.register(this);
  }

  @Override
  public final c0_2 getStorage() {
    // The AssetStorage singleton as it was read when this provider was constructed.
    return this.fetchedEnvironment;
  }


  @Override
  public final NetworkConfig getNetworkConfig() {
    return this.scriptHolder;
  }

  @Override
  public final k0_2 getLogger() {
    return this.fetchObserver;
  }

  @Override
  public final m0_2 getCache() {
    return this.loadObserver;
  }

  @Override
  public final String getLoadFailureKey() {
    return this.loadFailureKey;
  }

  @Override
  public final AnalyticsEventName getLoadedPersistedStatus() {
    return this.loadedPersistedStatus;
  }

  /**
   * Uses the init script endpoint configured for the integration if there is one,
   * otherwise the default script on the Klarna CDN.
   */
  @Override
  public final String getWrapperInitScriptUrl() {
    // getIntegration is called again before each lookup, and each lookup leaves its identifier
    // null when there is no host.
    Integration integration = getIntegration();
    if (integration != null) {
      ConfigProvider intent = ((IntegrationHost)integration).createConfig();
      if (intent != null) {
        ResourceType resourceType = ResourceType.INIT_SCRIPT;
        Integration alternativeHost = getIntegration();
        RegionIdentifier regionConfigId = null;
        KlarnaResourceEndpoint resourceEndpoint;
        AlternativeEndpoint alternativeEndpoint;
        // The controller's resource endpoint supplies the alternative endpoint; it stays null if
        // no resource endpoint is configured.
        if (alternativeHost != null && (resourceEndpoint = ((IntegrationHost)alternativeHost).integrationController.resourceEndpoint) != null) {
          alternativeEndpoint = resourceEndpoint.getAlternative();
        } else {
          alternativeEndpoint = null;
        }

        Integration regionHost = getIntegration();
        KlarnaEnvironment environment;
        EnvironmentIdentifier regionId;
        // regionId receives the environment's config identifier, or null when there is no host or
        // environment.
        if (regionHost != null && (environment = ((IntegrationHost)regionHost).integrationController.environment) != null) {
          regionId = environment.getConfigIdentifier();
        } else {
          regionId = null;
        }

        Integration integrationHost = getIntegration();
        if (integrationHost != null) {
          // regionConfigId takes the region's config identifier; it stays null when there is no
          // host or region.
          KlarnaRegion region = ((IntegrationHost)integrationHost).integrationController.region;
          if (region != null) {
            regionConfigId = region.getConfigIdentifier();
          }
        }

        // The config resolves the init-script resource from these four values; any of the last
        // three may be null.
        AlternativeUrl alternativeUrl = ((m0_2)intent).k(resourceType, alternativeEndpoint, regionId, regionConfigId);
        // A null result, a null endpoint or a null converted URL each fall through to the fixed
        // address below.
        if (alternativeUrl != null) {
          Endpoint endpoint = alternativeUrl.endpoint;
          if (endpoint != null) {
            String url = UrlUtils.toUrl(endpoint);
            if (url != null) {
              return url;
            }
          }
        }
      }
    }
    // For example, with no integration attached, the first check fails and this address is
    // returned without consulting any config.
    return "https://x.klarnacdn.net/mobile-sdk/wrapper-init-script/v1/script/WrapperInitScript.js";
  }

  @Override
  public final String getFetchFailureKey() {
    return this.fetchFailureKey;
  }

  @Override
  public final AnalyticsEventName getFetchSuccessStatus() {
    return this.fetchSuccessStatus;
  }

  @Override
  public final AssetDataSource getPersistedStore() {
    return this.persistedStore;
  }

}
