/*
 * Holds the repositories and providers that the property observers in this package read from, and
 * a helper that starts an observer in the background. Each observer takes this tracker and reads
 * one of its fields. The start helper launches the block in GlobalScope, so no caller's lifecycle
 * cancels it; it ends only when the block returns or throws.
 */
package analytics.properties

import app.cart5.CartRepository2
import app.data.repository.InstanceIdPreference
import app.data.repository.UserCache
import app.favourites.FavouriteProductIdStore
import app.markets.SelectedMarketRepository
import appcontext.AppContextWrapper
import appearance.AppAppearanceModeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AnalyticsPropertiesTracker internal constructor(
    internal val appContextWrapper: AppContextWrapper,
    internal val selectedMarketRepository: SelectedMarketRepository,
    internal val userRepository: UserCache,
    internal val cartRepository: CartRepository2,
    internal val favouritesRepository: FavouriteProductIdStore,
    internal val instanceIdRepository: InstanceIdPreference,
    internal val appAppearanceModeProvider: AppAppearanceModeProvider,
    internal val jalreNoCashbackTracker: StateHolder,
) {
    companion object {
        // Runs the block on the IO dispatcher, ignoring any failure it throws
        fun start(fn: suspend CoroutineScope.() -> Unit) {
            GlobalScope.launch(Dispatchers.IO) {
                // Because runCatching catches every Throwable, a failing observer stops quietly
                // without affecting the other launched observers.
                runCatching { fn(this) }
            }
        }
    }
}
