/*
 * Hosts the app's Compose UI and runs deep-link handling once navigation is ready. Koin supplies
 * its dependencies: some are resolved lazily on first use, and others are resolved during
 * construction through the global context. onCreate sanitizes the launch intent, runs the
 * initializer and sets content. Content then builds one flat list of composition-local bindings,
 * picks light or dark from the stored theme mode and wraps the nav host in AppTheme. After attach,
 * resume or a new intent, checkNavController waits until the nav controller exists and its current
 * entry is resumed, then hands the intent to the deep-link handler exactly once per intent,
 * guarded by the navigation flag. getDelegate keeps one wrapping AppCompat delegate per activity
 * instance in a weakly referenced cache.
 */
package pl.valvotra.modivoapp

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.WrappingDelegate
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import appearance.AppAppearanceModeProvider
import appevents.AppActivityStarted
import appevents.AppEventStore
import appevents.AppEventStoreArgs
import brand.LocalBrandAssets
import brand.LocalBrandResources
import brand.primary.PrimaryBrandAssets
import brand.primary.PrimaryBrandResources
import brand.secondary.SecondaryBrandAssets
import brand.secondary.SecondaryBrandResources
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import debug.DebugLog
import delegates.WrappingDelegates
import designsystem.AppTheme
import feature01.LocalFeature01
import feature01.impl.Feature01Impl
import feature02.LocalFeature02
import feature02.impl.Feature02Impl
import feature03.LocalFeature03
import feature03.impl.Feature03Impl
import feature04.LocalFeature04
import feature04.impl.Feature04Impl
import feature05.LocalFeature05
import feature05.impl.Feature05Impl
import feature06.LocalFeature06
import feature06.impl.Feature06Impl
import feature07.LocalFeature07
import feature07.impl.Feature07Impl
import feature08.LocalFeature08
import feature08.impl.Feature08Impl
import feature09.LocalFeature09
import feature09.impl.Feature09Impl
import feature10.LocalFeature10
import feature10.impl.Feature10Impl
import feature11.LocalFeature11
import feature11.impl.Feature11Impl
import feature12.Feature12Impl
import feature12.LocalFeature12
import feature12.LocalFeature12Extra
import feature12.extra.Feature12ExtraImpl
import feature13.LocalFeature13
import feature13.impl.Feature13Impl
import feature14.LocalFeature14
import feature14.impl.Feature14Impl
import feature15.LocalFeature15
import feature15.impl.Feature15Impl
import feature16.LocalFeature16
import feature16.impl.Feature16Impl
import feature17.LocalFeature17
import feature17.impl.Feature17Impl
import feature18.LocalFeature18
import feature18.impl.Feature18Impl
import feature19.LocalFeature19
import feature19.impl.Feature19Impl
import feature20.LocalFeature20
import feature20.impl.Feature20Impl
import feature21.LocalFeature21
import feature21.impl.Feature21Impl
import feature22.LocalFeature22
import feature22.impl.Feature22Impl
import feature23.LocalFeature23
import feature23.impl.Feature23Impl
import feature24.LocalFeature24
import feature24.impl.Feature24Impl
import feature25.LocalFeature25
import feature25.impl.Feature25Impl
import feature26.LocalFeature26
import feature26.impl.Feature26Impl
import feature27.LocalFeature27
import feature27.impl.Feature27Impl
import feature28.LocalFeature28
import feature28.impl.Feature28Impl
import feature29.LocalFeature29
import feature29.impl.Feature29Impl
import feature30.LocalFeature30
import feature30.impl.Feature30Impl
import feature31.LocalFeature31
import feature31.impl.Feature31Impl
import feature32.LocalFeature32
import feature32.impl.Feature32Impl
import feature33.LocalFeature33
import feature33.impl.Feature33Impl
import feature34.LocalFeature34
import feature34.impl.Feature34Impl
import feature35.LocalFeature35
import feature35.impl.Feature35Impl
import feature36.LocalFeature36
import feature36.impl.Feature36Impl
import feature37.LocalFeature37
import feature37.impl.Feature37Impl
import feature38.LocalFeature38
import feature38.impl.Feature38Impl
import feature39.LocalFeature39
import feature39.impl.Feature39Impl
import feature40.LocalFeature40
import feature40.impl.Feature40Impl
import feature41.LocalFeature41
import feature41.impl.Feature41Impl
import feature42.LocalFeature42
import feature42.impl.Feature42Impl
import feature43.LocalFeature43
import feature43.impl.Feature43Impl
import feature44.LocalFeature44
import feature44.impl.Feature44Impl
import feature45.LocalFeature45
import feature45.impl.Feature45Impl
import feature46.LocalFeature46
import feature46.impl.Feature46Impl
import feature47.LocalFeature47
import feature47.impl.Feature47Impl
import feature48.LocalFeature48
import feature48.impl.Feature48Impl
import feature49.LocalFeature49
import feature49.impl.Feature49Impl
import feature50.LocalFeature50
import feature50.impl.Feature50Impl
import feature51.LocalFeature51
import feature51.impl.Feature51Impl
import feature52.LocalFeature52
import feature52.impl.Feature52Impl
import feature53.LocalFeature53
import feature53.impl.Feature53Impl
import feature54.LocalFeature54
import feature54.impl.Feature54Impl
import feature55.LocalFeature55
import feature55.impl.Feature55Impl
import feature56.LocalFeature56
import feature56.impl.Feature56Impl
import feature57.LocalFeature57
import feature57.impl.Feature57Impl
import feature58.LocalFeature58
import feature58.impl.Feature58Impl
import feature59.LocalFeature59
import feature59.impl.Feature59Impl
import feature60.LocalFeature60
import feature60.impl.Feature60Impl
import feature61.LocalFeature61
import feature61.impl.Feature61Impl
import feature62.LocalFeature62
import feature62.impl.Feature62Impl
import feature63.LocalFeature63
import feature63.impl.Feature63Impl
import feature64.LocalFeature64
import feature64.impl.Feature64Impl
import feature65.LocalFeature65
import feature65.impl.Feature65Impl
import feature66.LocalFeature66
import feature66.impl.Feature66Impl
import feature67.LocalFeature67
import feature67.LocalFeature67Extra
import feature67.extra.Feature67ExtraImpl
import feature67.impl.Feature67Impl
import feature68.LocalFeature68
import feature68.impl.Feature68Impl
import feature69.LocalFeature69
import feature69.impl.Feature69Impl
import feature70.LocalFeature70
import feature70.impl.Feature70Impl
import intents.IntentProcessor
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import logging.target.LogTarget
import motion.primary.PrimaryMotion
import motion.secondary.SecondaryMotion
import navigation.AppNavHost
import navigation.NavigationConfig
import org.koin.android.ext.android.get
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import provider.VariantProvider
import provider.VariantProviderArgs
import provider.VariantProviderStarted
import shimmer.LocalShimmerConfig
import shimmer.ShimmerConfig
import thememode.ThemeMode
import themeprovider.ThemeModeProvider
import variant.ApplicationVariant

/**
 * Single activity that owns the composition, the lifecycle callbacks that drive intent handling,
 * and the per-instance AppCompat delegate.
 */
class MainActivity : AppCompatActivity() {

    /**
     * True once deep-link handling has been launched for the current intent. onNewIntent clears it
     * so the next intent is handled, and every other caller of checkNavController returns early
     * while it is set.
     */
    private var navigation = false
    /**
     * Resolved on the first checkNavController call. Its controllerHolder tells whether the nav
     * host has created its controller yet.
     */
    private val lazy: Lazy<MainNavigation> = lazy { get<MainNavigation>() }
    /**
     * Provides the repository whose stored theme mode Content reads to choose dark or light.
     */
    private val first: Lazy<ThemeModeProvider> = lazy { get<ThemeModeProvider>() }
    /**
     * Receives the activity's current intent from the coroutine launched in checkNavController.
     */
    private val lazy1: Lazy<DeepLinkHandler> = lazy { get<DeepLinkHandler>() }
    val thirdLazy: Lazy<AppAppearanceModeProvider> = lazy { get<AppAppearanceModeProvider>() }
    /**
     * Koin builds this handler with the activity itself as its parameter. onCreate and onResume
     * notify it from lifecycleScope coroutines, so each notification runs asynchronously.
     */
    private val third: Lazy<ActivityEventsHandler> = lazy { get<ActivityEventsHandler> { parametersOf(this) } }
    /**
     * Assigned in init and notified with VariantProviderStarted on every onStart.
     */
    private val variantProvider: VariantProvider
    /**
     * Assigned in init and notified with AppActivityStarted on every onStart.
     */
    private val fourth: AppEventStore
    /**
     * Main-looper handler used to post a second checkNavController call, which runs after the
     * messages already queued on the main thread.
     */
    private val lazy3: Handler

    /**
     * Runs while the activity object is constructed, before onCreate. Koin's global context must
     * therefore already be started, because GlobalContext.get() throws when it is not.
     */
    init {
        // Both constructor values are null, and the args object is passed to Koin as the single
        // injection parameter.
        val args = VariantProviderArgs(null, null)
        this.variantProvider = GlobalContext.get().get<VariantProvider>(parameters = { parametersOf(args) })
        val eventStoreArgs = AppEventStoreArgs(null, null)
        this.fourth = GlobalContext.get().get<AppEventStore>(parameters = { parametersOf(eventStoreArgs) })
        // Bound to the main looper, so posted checks run on the UI thread, where the nav
        // controller and lifecycle state are read.
        this.lazy3 = Handler(Looper.getMainLooper())
    }

    @Composable
    fun Content(navController: NavHostController, navigationConfig: NavigationConfig) {
        // The variant is fixed to Primary, so each `when` below takes its Primary branch. For
        // example, brand resources resolve to PrimaryBrandResources and the shimmer easing to
        // PrimaryMotion.shimmerEasing. Most feature entries map both variants to the same
        // implementation anyway.
        val applicationVariant: ApplicationVariant = ApplicationVariant.Primary
        // Each entry is a list of ProvidedValue. The nested groups are flattened first, then the
        // outer flatten joins everything in order into one list. For example, the Feature07–09
        // group plus the shimmer entry contributes four items, and the trailing emptyList
        // contributes none.
        val providedValues: List<ProvidedValue<*>> = listOf<List<ProvidedValue<*>>>(
            listOf(
                LocalBrandResources provides when (applicationVariant) {
                    ApplicationVariant.Secondary -> SecondaryBrandResources
                    ApplicationVariant.Primary -> PrimaryBrandResources
                },
                LocalBrandAssets provides when (applicationVariant) {
                    ApplicationVariant.Secondary -> SecondaryBrandAssets
                    ApplicationVariant.Primary -> PrimaryBrandAssets
                },
            ),
            listOf(LocalFeature01 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature01Impl }),
            listOf(LocalFeature02 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature02Impl }),
            listOf(LocalFeature03 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature03Impl }),
            listOf(LocalFeature04 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature04Impl }),
            listOf(LocalFeature05 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature05Impl }),
            listOf(LocalFeature06 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature06Impl }),
            listOf(
                listOf(LocalFeature07 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature07Impl }),
                listOf(LocalFeature08 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature08Impl }),
                listOf(LocalFeature09 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature09Impl }),
                listOf(LocalShimmerConfig provides shimmerConfig(applicationVariant)),
            ).flatten(),
            listOf(listOf(LocalFeature10 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature10Impl })).flatten(),
            listOf(LocalFeature09 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature09Impl }),
            listOf(LocalFeature11 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature11Impl }),
            listOf(
                listOf(LocalFeature12 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature12Impl }),
                listOf(LocalFeature12Extra provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature12ExtraImpl }),
            ).flatten(),
            listOf(LocalFeature13 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature13Impl }),
            listOf(LocalFeature14 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature14Impl }),
            listOf(LocalFeature15 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature15Impl }),
            listOf(LocalFeature16 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature16Impl }),
            listOf(LocalFeature17 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature17Impl }),
            listOf(LocalFeature18 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature18Impl }),
            listOf(LocalFeature19 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature19Impl }),
            listOf(LocalFeature20 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature20Impl }),
            listOf(LocalFeature21 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature21Impl }),
            listOf(LocalFeature22 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature22Impl }),
            listOf(LocalFeature23 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature23Impl }),
            listOf(LocalFeature24 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature24Impl }),
            listOf(LocalFeature25 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature25Impl }),
            listOf(LocalFeature26 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature26Impl }),
            listOf(LocalFeature27 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature27Impl }),
            listOf(LocalFeature28 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature28Impl }),
            listOf(LocalFeature29 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature29Impl }),
            listOf(LocalFeature30 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature30Impl }),
            listOf(LocalFeature31 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature31Impl }),
            listOf(LocalFeature32 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature32Impl }),
            listOf(LocalFeature33 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature33Impl }),
            listOf(LocalFeature34 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature34Impl }),
            listOf(LocalFeature35 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature35Impl }),
            listOf(LocalFeature36 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature36Impl }),
            listOf(LocalFeature37 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature37Impl }),
            listOf(LocalFeature38 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature38Impl }),
            listOf(LocalFeature39 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature39Impl }),
            listOf(LocalFeature40 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature40Impl }),
            listOf(LocalFeature41 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature41Impl }),
            listOf(LocalFeature42 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature42Impl }),
            listOf(LocalFeature43 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature43Impl }),
            listOf(LocalFeature44 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature44Impl }),
            listOf(LocalFeature45 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature45Impl }),
            listOf(LocalFeature46 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature46Impl }),
            listOf(LocalFeature47 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature47Impl }),
            listOf(LocalFeature48 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature48Impl }),
            listOf(LocalFeature49 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature49Impl }),
            listOf(LocalFeature50 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature50Impl }),
            listOf(LocalFeature51 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature51Impl }),
            listOf(LocalFeature52 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature52Impl }),
            listOf(LocalFeature53 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature53Impl }),
            listOf(LocalFeature54 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature54Impl }),
            listOf(LocalFeature55 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature55Impl }),
            listOf(LocalFeature56 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature56Impl }),
            listOf(LocalFeature57 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature57Impl }),
            listOf(LocalFeature58 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature58Impl }),
            listOf(LocalFeature59 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature59Impl }),
            listOf(LocalFeature60 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature60Impl }),
            listOf(LocalFeature61 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature61Impl }),
            listOf(LocalFeature62 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature62Impl }),
            listOf(LocalFeature63 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature63Impl }),
            listOf(LocalFeature64 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature64Impl }),
            listOf(LocalFeature65 provides when (applicationVariant) { ApplicationVariant.Primary, ApplicationVariant.Secondary -> Feature65Impl }),
            listOf(LocalFeature66 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature66Impl }),
            listOf(
                LocalFeature67 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature67Impl },
                LocalFeature67Extra provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature67ExtraImpl },
            ),
            listOf(LocalFeature68 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature68Impl }),
            listOf(LocalFeature69 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature69Impl }),
            listOf(LocalFeature70 provides when (applicationVariant) { ApplicationVariant.Secondary, ApplicationVariant.Primary -> Feature70Impl }),
            emptyList(),
        ).flatten()
        // Reading first.value here resolves the ThemeModeProvider on first composition.
        val themeModeRepository = first.value.repository
        // runBlocking holds the calling thread, here the composition thread, until getThemeMode
        // returns. It repeats on every recomposition of Content.
        val darkTheme = when (runBlocking { themeModeRepository.getThemeMode() }) {
            ThemeMode.Light -> false
            ThemeMode.Dark -> true
            // Masks the configuration's uiMode to its night bits. For example, a uiMode of 0x21
            // masked with 0x30 gives 0x20, which is UI_MODE_NIGHT_YES, so the result is dark.
            // Because LocalConfiguration is read here, this branch is re-evaluated when the
            // configuration changes.
            ThemeMode.System ->
                (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        // The bindings and the dark flag go to AppTheme, and the nav host composed inside it sees
        // every provided local.
        AppTheme(darkTheme, providedValues) {
            AppNavHost(navController, navigationConfig)
        }
    }

    // Placeholder shimmer: repeating 1500 ms sweep over a half/full/half alpha gradient.
    private fun shimmerConfig(applicationVariant: ApplicationVariant): ShimmerConfig {
        // The secondary easing comes from a function call, while the primary easing is read from a
        // property.
        val easing = when (applicationVariant) {
            ApplicationVariant.Secondary -> SecondaryMotion.shimmerEasing()
            ApplicationVariant.Primary -> PrimaryMotion.shimmerEasing
        }
        // Each cycle animates a float over 1500 ms with no delay, then Restart jumps back to the
        // start value instead of reversing.
        val animationSpec = infiniteRepeatable(tween<Float>(durationMillis = 1500, delayMillis = 0, easing = easing), RepeatMode.Restart)
        val color = Color.White
        // White at alpha 0.5, 1.0 and 0.5, so the brightest band sits in the middle of the
        // gradient.
        val colors = listOf(color.copy(alpha = 0.5f), color.copy(alpha = 1.0f), color.copy(alpha = 0.5f))
        return ShimmerConfig(animationSpec, colors, 400)
    }

    /**
     * Returns the same WrappingDelegate for this activity on every call, as long as the cached
     * weak reference still holds it. That keeps AppCompat working against one delegate rather than
     * a fresh wrapper each time.
     */
    override fun getDelegate(): AppCompatDelegate {
        // Fetched on every call, but only used when a new wrapper has to be built.
        val superDelegate = super.getDelegate()
        val delegates = WrappingDelegates.delegates
        // The cache is keyed by this activity instance. A null result means either no entry exists
        // or its referent was collected.
        var delegate = delegates[this]?.get()
        if (delegate != null) {
            DebugLog.log("Reusing Delegate for: $this")
        }
        // On a cache miss, or when the weak reference has been cleared, a new WrappingDelegate is built around
        // the superclass delegate and stored again.
        if (delegate == null) {
            delegate = WrappingDelegate(superDelegate, this)
            delegates[this] = WeakReference(delegate)
        }
        return delegate
    }

    // Runs the pending intent handling once, as soon as the nav controller exists and its current entry is resumed.
    fun checkNavController() {
        // Once handling has been launched, later calls from onAttachedToWindow, onResume or the
        // posted retries do nothing until onNewIntent clears the flag.
        if (navigation) {
            return
        }
        val holder = lazy.value.controllerHolder
        // Before setContent has composed the nav host, the controller does not exist yet. The call
        // returns here, and a later attach, resume or posted check tries again.
        if (!holder.isNavControllerInitialized()) {
            return
        }
        val navController = holder.navController
        // Only a known state below RESUMED stops the call. For example, an entry in STARTED gives
        // false and returns, while having no back stack entry gives null, which is not false, so
        // handling proceeds.
        if (navController.currentBackStackEntry?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) {
            return
        }
        // The flag is set before launching, so a check arriving before the coroutine runs cannot
        // launch handling a second time.
        navigation = true
        // Runs in lifecycleScope, so the coroutine is cancelled when the activity is destroyed. It
        // passes the activity's intent as it is when the launch line runs, which onNewIntent has
        // already replaced and sanitized.
        lifecycleScope.launch { lazy1.value.handle(intent) }
    }

    override fun onAttachedToWindow() {
        // Checks once right away, then posts a second check for after the main thread's queued
        // work. This gives the nav controller a later chance to become ready.
        super.onAttachedToWindow()
        checkNavController()
        this.lazy3.post { checkNavController() }
    }

    /**
     * Hands the app's appearance mode to AppCompat, so the activity's configuration (its night bits, which
     * Compose's isSystemInDarkTheme reads) follows the app's mode rather than the device's.
     */
    fun handleAppearanceMode(mode: AppearanceMode) {
        // setDefaultNightMode is process-wide. It applies to every AppCompat activity, not just
        // this one, and AppCompat may recreate activities whose night setting changes.
        AppCompatDelegate.setDefaultNightMode(
            when (mode) {
                AppearanceMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                AppearanceMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                AppearanceMode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    /**
     * Order matters here. The intent is sanitized before super.onCreate and everything after it
     * reads it. The initializer runs before content is set, so the composition starts after
     * initialization.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setIntent(sanitizeIntent(intent))
        super.onCreate(savedInstanceState)
        get<ActivityInitializer>().initialize()
        // Launched asynchronously, so onCreated may run after IntentProcessor and setContent
        // below.
        lifecycleScope.launch { third.value.onCreated() }
        IntentProcessor.process(this)
        setContent {
            // Koin's get() infers NavigationConfig from the parameter type of Content.
            Content(rememberNavController(), get())
        }
    }

    /**
     * The sanitized intent replaces the old one first, so super and the steps below see the
     * cleaned copy.
     */
    override fun onNewIntent(intent: Intent) {
        setIntent(sanitizeIntent(intent))
        super.onNewIntent(this.intent)
        // Clearing the flag lets checkNavController hand this new intent to the deep-link handler.
        // If the current entry is not yet resumed, the check returns and onResume retries it.
        this.navigation = false
        IntentProcessor.process(this)
        checkNavController()
    }

    override fun onResume() {
        // Resume is a point where the current back stack entry can reach RESUMED, so the check
        // runs now and again after queued work.
        super.onResume()
        checkNavController()
        this.lazy3.post { checkNavController() }
        // Notified asynchronously after both checks have been issued.
        lifecycleScope.launch { third.value.onResumed() }
    }

    override fun onStart() {
        super.onStart()
        // Both stores receive their started event on every start, including a restart after the
        // activity was stopped.
        this.variantProvider.onEvent(VariantProviderStarted)
        this.fourth.onEvent(AppActivityStarted)
    }

    override fun reportFullyDrawn() {
        // Forwards to the framework only on API 29 and above. On older releases the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.reportFullyDrawn()
        }
    }

    /**
     * Holds only the intent sanitizer, which is static so it can run before the activity's own
     * state is used.
     */
    companion object {
        // Reading every extra forces unparcelling; if that fails, the extras are dropped and only the basic intent is kept.
        @JvmStatic
        fun sanitizeIntent(intent: Intent): Intent {
            // An intent without extras has nothing to unparcel and is returned unchanged.
            val extras = intent.extras ?: return intent
            return runCatching {
                for (key in extras.keySet()) {
                    // Each value is read and discarded. The loop exists only to force
                    // unparcelling, so any failure is raised here inside runCatching.
                    extras.get(key)
                }
                // On success the same intent instance is returned, extras included.
                intent
            }.getOrElse { error ->
                AppLogger.error("Can't serialize extras.", error, LogTarget.ALL)
                // The fallback copies only action, data, flags and component. Extras, categories
                // and any explicit MIME type are not carried over.
                Intent(intent.action, intent.data).setFlags(intent.flags).setComponent(intent.component)
            }
        }
    }
}
