/*
 * Starts the app when the process is created. onCreate sets the exception reporter before
 * super.onCreate, which under Hilt injects the fields. It then uses the injected services for
 * privacy settings, tracking, Ixlera SDK setup and startup tasks. Several of these steps block the
 * main thread through runBlocking. initPrivacySettings must run before initTracking, because it
 * fills deeplinkManager. Ixlera is built with this class as its push listener, and
 * onRegisterForPushRequired then runs registration on applicationScope.
 */
package pl.jaltavik.eobuwieapp.app

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixlera.sdk.CB2
import com.ixlera.sdk.Cz0
import com.ixlera.sdk.HU
import com.ixlera.sdk.KZ1
import com.ixlera.sdk.OY0
import com.ixlera.sdk.Ob3
import com.ixlera.sdk.RS2
import com.ixlera.sdk.Rn2
import com.ixlera.sdk.Sk
import com.ixlera.sdk.Tk
import com.ixlera.sdk.UX0
import com.ixlera.sdk.W32
import com.ixlera.sdk.WA0
import com.ixlera.sdk.X13
import com.ixlera.sdk.XX
import com.ixlera.sdk.aT2
import com.ixlera.sdk.bT2
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener
import com.ixlera.sdk.dW0
import com.ixlera.sdk.f81
import com.ixlera.sdk.f91
import com.ixlera.sdk.gt1
import com.ixlera.sdk.gu1
import com.ixlera.sdk.iK1
import com.ixlera.sdk.jj
import com.ixlera.sdk.km
import com.ixlera.sdk.qW
import com.ixlera.sdk.s21
import com.ixlera.sdk.sq1
import com.ixlera.sdk.w4
import com.ixlera.sdk.wS0
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltAndroidApp
class JaltavikApplication : s21(), OnRegisterForPushListener, sq1 {

    /**
     * Lives as long as the process; SupervisorJob keeps one failed registration from cancelling
     * later launches in this scope.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Inject
    lateinit var appInfoProvider: Sk

    @Inject
    lateinit var ixleraKeyProvider: aT2

    @Inject
    lateinit var remoteConfigProvider: UX0

    @Inject
    lateinit var getCurrentPrivacySettingsVersionUseCase: wS0

    @Inject
    lateinit var viewModelErrorManager: Ob3

    @Inject
    lateinit var startupAnalyticsService: f91

    @Inject
    lateinit var consentManager: HU

    @Inject
    lateinit var externalDeeplinkService: WA0

    @Inject
    lateinit var registerForPushObserver: Rn2

    @Inject
    lateinit var pushNotificationManager: dW0

    /**
     * Null until initPrivacySettings assigns it.
     */
    private var deeplinkManager: km? = null

    override fun onCreate() {
        jj.E()
        // Runs before super.onCreate, so it must not touch any injected field.
        initExceptionReporter()
        super.onCreate()
        registerActivityLifecycleCallbacks(f81())
        // Uses injected fields, so it can only run after super.onCreate.
        initPrivacySettings()
        // Reads deeplinkManager, so it must follow initPrivacySettings or it receives null.
        initTracking()
        // Assigns an injected field, so it also depends on super.onCreate having run.
        iK1.h = viewModelErrorManager
        initIxlera()
        runStartupTasks()
        gu1.a(this)
        w4.A1()
        ProcessLifecycleOwner.get().lifecycle.addObserver(registerForPushObserver)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(W32.f(base))
    }

    fun initIxlera() {
        // Blocks the main thread until locale info loads, since the Ixlera key and language code
        // depend on it.
        val selectedLocaleInfo = runBlocking { loadLocaleInfo() }
        // Full locale string, used both as the SDK language code and as the argument for the key
        // lookup.
        val languageCode = selectedLocaleInfo.a().toString()
        W32.d(this@JaltavikApplication, languageCode)
        // These three run before the SDK builder is created.
        initIxleraVendorId()
        initIxleraAppVersion()
        initIxleraEventsFilter()
        val builder = Ixlera.Builder
            .with(
                this@JaltavikApplication,
                (ixleraKeyProvider as bT2).a(languageCode),
                "APP_ID"
            )
        RS2.a(builder)
        // Passes this application, an OnRegisterForPushListener, for push registration callbacks.
        builder
            .pushRegistrationRequired(this@JaltavikApplication)
            .build()

        // Takes only the language part of the locale, unlike languageCode above.
        val locale = gt1.withLanguageCode(selectedLocaleInfo.a().language)
        X13.forceTranslation(locale)

        // Same value as languageCode, since both come from the locale's toString.
        val storeTag = selectedLocaleInfo.a().toString()
        Cz0.a("store", storeTag)

        CB2.G()
        // Country part of the same locale.
        val country = selectedLocaleInfo.a().country
        CB2.I("market", country)

        CB2.J(XX.h0(this@JaltavikApplication), true, "notification_sys_perm")
    }

    fun initPrivacySettings() {
        val applicationContext = applicationContext
        this@JaltavikApplication.deeplinkManager =
            OY0.Y(applicationContext).apply { c(externalDeeplinkService) }

        // Blocks until the stored settings load.
        val privacySettingsInfo = runBlocking { loadPrivacySettingsInfo() }

        val termsOfUseVersion = getCurrentPrivacySettingsVersionUseCase.a()
        // When the stored version differs from the current one, neither call below runs.
        if (privacySettingsInfo.toIsVersionUpToDate(termsOfUseVersion)) {
            deeplinkManager?.a(privacySettingsInfo.ads)
            deeplinkManager?.b()
        }
    }

    fun initExceptionReporter() {
        val exceptionReporterManager = KZ1.D()
        Cz0.b = exceptionReporterManager
    }

    /**
     * Requires appInfoProvider to be a Tk; a null version is passed to Cz0.b as an exception
     * rather than thrown.
     */
    private fun initIxleraAppVersion() {
        (appInfoProvider as Tk).a()?.let(W32::b) ?: Cz0.b(
            IllegalStateException("Invalid app version. Cannot get core semantic app version")
        )
    }

    private fun initIxleraVendorId() {
        W32.c()
    }

    private fun initIxleraEventsFilter() {
        W32.e()
    }

    /**
     * Passes the current deeplinkManager, which may be null if initPrivacySettings has not run.
     */
    fun initTracking() {
        val applicationContext = applicationContext
        val mobileAppTrackingInitializer =
            qW(applicationContext, deeplinkManager)
        CB2.t(mobileAppTrackingInitializer.a())
    }

    /**
     * Blocks the calling thread until startupTasks finishes.
     */
    fun runStartupTasks() = runBlocking {
        startupTasks()
    }

    override fun onRegisterForPushRequired() {
        // Returns at once; registration runs on the Default dispatcher.
        applicationScope.launch {
            registerForPush()
        }
    }
}
