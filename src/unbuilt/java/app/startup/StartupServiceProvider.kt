/*
 * Acts as a zero-argument factory in which index picks what it yields. Indices 0 to 3 fetch
 * dependencies from the global Koin container, 8 returns the AppsFlyer singleton, and 20 to 28,
 * plus any other out-of-range value, create screen instances. Indices 5 and 18 return Unit, and
 * every other index from 4 to 19 throws IllegalStateException. Callers must cast the Any? result
 * to the type they expect.
 */
package app.startup

import app.welleto.WelleToSettingsScreen
import app.account2.AccountScreen
import lanrevia.LanreViaSettingsScreen
import app.cart.CartScreen
import app.context.AppearanceModeHolder
import app.bravolor.BravoLorScreen
import app.data.repository.NotificationsAvailablePreference
import app.koin.ObjectUtils
import appearance.AppAppearanceModeProvider
import app.splash.SplashScreen
import account.clientcategory.AccountClientCategorySettingsScreen
import accountsettings.AccountSettingsScreen
import com.appsflyer.AppsFlyerLib
import feature.account.section.AccountMenuSectionScreen
import org.koin.core.context.GlobalContext

/**
 * Implements the function type () -> Any?, so an instance can be passed wherever a no-argument
 * provider is expected; index is fixed at construction.
 */
class StartupServiceProvider(private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            // Lookups pass the class with a null qualifier and null parameters, so they resolve
            // the unqualified definition of that type.
            0 -> ObjectUtils.getKoin(GlobalContext).get<DeeplinkRouter>(DeeplinkRouter::class, null, null)
            1 -> ObjectUtils.getKoin(GlobalContext).get<AppearanceModeHolder>(AppearanceModeHolder::class, null, null)
            2 -> ObjectUtils.getKoin(GlobalContext).get<AppAppearanceModeProvider>(AppAppearanceModeProvider::class, null, null)
            3 -> ObjectUtils.getKoin(GlobalContext).get<NotificationsAvailablePreference>(NotificationsAvailablePreference::class, null, null)
            // Invoking the factory with any throwing index fails on every call; nothing is cached
            // or retried.
            4 -> throw IllegalStateException("No active cell rating review definition found!")
            5 -> Unit
            6 -> throw IllegalStateException("No active search component definition found!")
            7 -> throw IllegalStateException("No active TopBarVariants definition found!")
            // Returns the AppsFlyer SDK singleton rather than a Koin-managed instance.
            8 -> AppsFlyerLib.getInstance()
            9 -> throw IllegalStateException("No active BannerTip variants definition found!")
            10 -> throw IllegalStateException("No active dropdown size component definition found!")
            11 -> throw IllegalStateException("No active dividers definition found!")
            12 -> throw IllegalStateException("No active segmented control definition found!")
            13 -> throw IllegalStateException("No active segmented control item definition found!")
            14 -> throw IllegalStateException("No active bottom menu definition found!")
            15 -> throw IllegalStateException("No active checkbox definition found!")
            16 -> throw IllegalStateException("No active Omnibus variants definition found!")
            17 -> throw IllegalStateException("No active two column text definition found!")
            18 -> Unit
            19 -> throw IllegalStateException("No active dropdowns definition found!")
            // Indices 20 and 22 both build a new SplashScreen, and each screen index creates a
            // fresh instance on every call.
            20 -> SplashScreen()
            21 -> CartScreen()
            22 -> SplashScreen()
            23 -> BravoLorScreen()
            24 -> AccountScreen()
            25 -> AccountMenuSectionScreen()
            26 -> AccountSettingsScreen()
            27 -> AccountClientCategorySettingsScreen()
            // Any index above 28, or a negative index, falls through to
            // LanreViaSettingsScreen rather than failing.
            28 -> WelleToSettingsScreen()
            else -> LanreViaSettingsScreen()
        }
    }
}
