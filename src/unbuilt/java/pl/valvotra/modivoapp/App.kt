/*
 * Sets up the whole process in one synchronous onCreate: crash reporting and remote config
 * defaults, then Koin, then third-party SDKs, and finally background observers and sync jobs. The
 * order of steps matters, because every getKoin lookup needs startKoin to have run, and
 * runBlocking holds the main thread until the startup work is done. The class also gives Coil its
 * image loader, built on the Koin-provided OkHttp client for images, and routes the base context
 * through PhraseManager. A process started by ProcessPhoenix skips all of this setup.
 */
package pl.valvotra.modivoapp

import analytics.properties.AnalyticsPropertiesTracker
import analytics.properties.AppearanceObserver
import analytics.properties.CartObserver
import analytics.properties.CashbackObserver
import analytics.properties.FavouritesObserver
import analytics.properties.InstanceIdObserver
import analytics.properties.MarketObserver
import analytics.properties.UserStateObserver
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.bootstrap.StartupCoroutine
import app.bootstrap.StartupWorker
import app.cart5.CartRepository
import app.cart5.QuantityUpdater
import app.converters.GeneralValueAdapter
import app.cookie.consent.CookieConsentViewModel
import app.cookie.consent.ValidityCheckCoroutine
import app.core.LogLevel
import app.core.PhraseIntegration
import app.core.PhraseManager
import app.logging2.CrashlyticsLogger
import koin.KoinSetup
import app.favourites.FavouriteProductIdStore
import app.favourites.FavouritesUpdateSuspend
import app.logging.LogDispatcher
import app.logging.LogCategory
import app.ui.product.initIxlera
import app.markets.SelectedMarketRepository
import app.misc.EmptyMarker
import app.market2.MarketConfigurationDataProvider
import app.sdklog.SdkLogger
import app.startup.AppInfoHolder
import bff.BffOkHttpProvider
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.jakewharton.processphoenix.ProcessPhoenix
import com.payu.android.front.sdk.payment_library_core_android.configuration.ConfigurationDataProviderHolder
import com.payu.android.front.sdk.payment_library_core_android.configuration.resource.StringResourceIdProvider
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.attribution.AttributionListener
import app.attribution.OneLinkDeepLinkHandler
import org.koin.android.ext.android.getKoin
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent
import pl.jaltavik.eobuwieapp.R

class App : Application(), ImageLoaderFactory {

    /**
     * The client comes from Koin, so this must not be reached before startKoin has run in
     * onCreate.
     */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this)
            .okHttpClient(getKoin().get<BffOkHttpProvider>().okHttpClientForImages.value)
            .build()

    override fun attachBaseContext(base: Context) {
        // The context is wrapped before super, so the application delegates to the wrapped context
        // from the start.
        super.attachBaseContext(PhraseManager.wrapContext(base))
    }

    override fun onCreate() {
        // Start metrics are opened first so the measured start covers all setup below; the Phoenix
        // branch closes them before returning.
        AppStartMetrics.onApplicationCreate(this)

        // The ProcessPhoenix restart process skips the app initialization
        if (ProcessPhoenix.isPhoenixProcess(this)) {
            AppStartMetrics.onApplicationPostCreate(this)
            return
        }

        // Sentry and the Crashlytics sink are installed before Koin and the SDKs, so failures in
        // the remaining setup can be reported.
        SentryAndroid.init(this, AndroidLogger(), GeneralValueAdapter(14))
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // This replaces the whole sink map: only the EXTERNAL category is routed, and it goes to
        // CrashlyticsLogger alone.
        LogDispatcher.sinks = mapOf(LogCategory.EXTERNAL to listOf(CrashlyticsLogger))

        super.onCreate()
        // Every later lookup, and newImageLoader, depends on Koin being started here.
        startKoin(KoinSetup(applicationContext, 1))
        val startupWorker = getKoin().get<StartupWorker>()
        // runBlocking waits until the startup coroutine finishes, so everything below runs after
        // it.
        runBlocking { StartupCoroutine(startupWorker)() }

        // The instance is resolved only to force its creation; the result is discarded, as it is
        // for EmptyMarker below.
        getKoin().get<AppInfoHolder>()

        // The null check keeps Phrase from being initialized twice in one process; a repeat
        // attempt only logs a warning.
        if (PhraseManager.client != null) {
            SdkLogger.log(LogLevel.Warning, "Phrase has been already initialized", null)
        } else {
            SdkLogger.info("Initializing Phrase SDK 3.9.1")
            PhraseManager.client = PhraseIntegration(applicationContext)
        }
        // Only the major.minor.patch part of the version name is reported
        try {
            Regex("(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)").find("5.9.0.31-gms")?.value
        } catch (e: Exception) {
            LogDispatcher.log(4, e.message, e)
            null
        }?.also { version ->
            PhraseManager.client?.let {
                SdkLogger.debug("Setting custom Application Version: $version")
                it.customVersion = version
            } ?: SdkLogger.error("Phrase has not been initialized")
        }

        getKoin().get<EmptyMarker>()
        val appsflyer = AppsFlyerLib.getInstance()
        // The casts below throw a ClassCastException unless Koin binds these interfaces to
        // OneLinkDeepLinkHandler and AttributionListener.
        val applicationContext = this.applicationContext
        (KoinJavaComponent.getKoin().get<DeepLinkListener>() as OneLinkDeepLinkHandler)
            .also { oneLinkDeepLinkHandler ->
                (KoinJavaComponent.getKoin().get<AppsFlyerConversionListener>() as AttributionListener)
                    .run {
                        appsflyer.setAppId("YOUR_APP_ID")
                        appsflyer.setOutOfStore("")
                        appsflyer.init("YOUR_APPSFLYER_DEV_KEY", this, applicationContext)
                        appsflyer.subscribeForDeepLink(oneLinkDeepLinkHandler)
                        appsflyer.registerConversionListener(applicationContext, this)
                        // The value is 10 * 60 = 600 seconds.
                        appsflyer.setMinTimeBetweenSessions(10 * 60)
                    }
            }

        // initIxlera returns a Result; one failure clears the SDK's preferences and retries, and a
        // second failure wipes all app data, which also ends the process.
        if (initIxlera(this).exceptionOrNull() != null) {
            // Clear the SDK's stored state and retry; wipe the app data if it still fails
            getSharedPreferences("IxleraSDKPrefs", Context.MODE_PRIVATE).edit().clear().commit()
            if (initIxlera(this).exceptionOrNull() != null) {
                (getSystemService(ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
            }
        }

        // The gateway is assigned before the property observers start below.
        AnalyticsTracker.gateway = getKoin().get<AnalyticsGateway>()

        // Each of the seven observers is started by its own start call, and every one receives the
        // same tracker instance.
        getKoin().get<AnalyticsPropertiesTracker>().also {
            AnalyticsPropertiesTracker.start(
                fn = { UserStateObserver(it)() }
            )
            AnalyticsPropertiesTracker.start(
                fn = { MarketObserver(it)() }
            )
            AnalyticsPropertiesTracker.start(
                fn = { FavouritesObserver(it)() }
            )
            AnalyticsPropertiesTracker.start(
                fn = { CartObserver(it)() }
            )
            AnalyticsPropertiesTracker.start(
                fn = { InstanceIdObserver(it)() }
            )
            AnalyticsPropertiesTracker.start(
                fn = { AppearanceObserver(it)() }
            )
            AnalyticsPropertiesTracker.start(
                fn = { CashbackObserver(it)() }
            )
        }

        KoinJavaComponent.getKoin().get<SelectedMarketRepository>().apply {
            // The PayU configuration is a global singleton, and it reads market data through this
            // repository.
            ConfigurationDataProviderHolder.setInstance(
                MarketConfigurationDataProvider(
                    selectedMarketRepository = this,
                    resources = this@App.resources,
                    resourceIdProvider = StringResourceIdProvider(this@App)
                )
            )
        }

        getKoin().get<CookieConsentViewModel>().apply {
            // The validity check runs in the view model's own scope.
            scope.launch { ValidityCheckCoroutine(this@apply).check() }
        }

        getKoin().get<FavouriteProductIdStore>().apply {
            // The GlobalScope jobs run on IO, are not awaited, and are tied to no lifecycle, so
            // onCreate can return before they finish; the store is passed as both arguments.
            GlobalScope.launch(Dispatchers.IO) { FavouritesUpdateSuspend(this@apply, this@apply)(this) }
        }

        getKoin().get<CartRepository>().apply {
            GlobalScope.launch(Dispatchers.IO) { QuantityUpdater(this@apply).update() }
        }

        // This closes the start measurement opened at the top of onCreate.
        AppStartMetrics.onApplicationPostCreate(this)
    }


}
