/*
 * Implements a single function object whose id picks one small action, which it applies to its one
 * argument. Most ids register Koin definitions on a passed Module. Each one pairs a numbered
 * KoinDefinitionFactory or SingleDefinitionFactory with a definition type through an unchecked
 * cast. Other ids build updated ApplicationStats copies, send an onboarding call to a view model,
 * cast-check, log a throwable or unwrap a CategoryId. The caller must pass the argument type its
 * id expects; every hard cast throws ClassCastException otherwise.
 */
package app.image3

import app.ads.AdvertiserDetailsLoader
import app.ads2.AdsNetworkHolder
import app.cart7.CartFetcher
import app.cart7.CartSource
import app.config4.AppConfigUpdater
import app.coroutine2.CheckoutTrackingViewModel
import app.di.modules2.KoinDefinitionFactory
import app.elverix.ForcedUpdateViewModel
import app.elverix.ElveRixViewModel
import app.koin.factories.SingleDefinitionFactory
import app.logging.LogDispatcher
import app.marker.OnboardingCall
import app.marker.OnboardingConsentStepScreen
import app.marker.OnboardingConsentViewModel
import app.onboarding.login.OnboardingLoginCall
import app.onboarding.login.OnboardingLoginStepScreen
import app.onboarding.login.OnboardingLoginStepViewModel
import app.onboarding4.OnboardingStepAction
import app.product3.ProductRepository
import appupdate.AppUpdateChecker
import cart.CartComponentViewModel
import category.CategoryId
import elverix.ElveRixRoute
import market.MarketCellsLoader
import market2.MarketSelectionViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import product.ProductAvailabilityFetcher
import product.ProductCatalogGateway
import product.ProductDetailsGateway
import product.ProductFinder
import product.ProductGateway
import product.ProductSearchGateway
import product.StockAvailabilityChecker
import stats.ApplicationStats

/**
 * Function object whose behaviour is selected by [id]: Koin module declarations,
 * state updates and small callbacks.
 */
@Suppress("UNCHECKED_CAST")
class KoinModuleSetup(val id: Int) : (Any?) -> Any? {

    /**
     * Registration, logging and dispatch branches return Unit, while ids 3, 4, 12, 13 and 17
     * return a value.
     */
    override fun invoke(o: Any?): Any? {
        // Read before the when on every call, but only branches 5 and 16 use it.
        val action = OnboardingStepAction
        return when (id) {
            // Ids 0, 6, 9 and 10 ignore o and just return Unit.
            0 -> Unit
            1 -> {
                val module = o as Module
                // The factory numbers run consecutively across branches, 14 here up to 29 in the
                // else branch. Because the casts are unchecked, a number paired with the wrong
                // type only fails when Koin builds or the caller uses the instance.
                module.factory(definition = KoinDefinitionFactory(14) as Definition<CartComponentViewModel>).onOptions()
                Unit
            }
            2 -> {
                val module = o as Module
                // In Koin, single keeps one instance per application while factory builds a new
                // one on each lookup. So the loader is shared here and the view model is not.
                module.single(definition = KoinDefinitionFactory(15) as Definition<MarketCellsLoader>).onOptions()
                module.factory(definition = KoinDefinitionFactory(16) as Definition<MarketSelectionViewModel>).onOptions()
                Unit
            }
            3 -> {
                val stats = o as ApplicationStats
                // For example, snapshotCount 2 with currentCount 7 yields snapshotCount 3 and
                // snapshotValue 7; currentCount itself is kept.
                stats.copy(snapshotCount = 1 + stats.snapshotCount, snapshotValue = stats.currentCount)
            }
            4 -> {
                val stats = o as ApplicationStats
                // Only eventCount moves, for example 4 to 5; all other fields carry over.
                stats.copy(eventCount = stats.eventCount + 1)
            }
            5 -> {
                val viewModel = o as OnboardingConsentViewModel
                val key = OnboardingConsentStepScreen.key
                // Sends the shared OnboardingStepAction, wrapped in an OnboardingCall, to the
                // consent step's view model.
                viewModel.dispatch(OnboardingCall(action))
                Unit
            }
            6 -> Unit
            7 -> {
                val module = o as Module
                module.single(definition = KoinDefinitionFactory(17) as Definition<CartFetcher>).onOptions()
                module.single(definition = KoinDefinitionFactory(18) as Definition<CartSource>).onOptions()
                Unit
            }
            8 -> {
                val module = o as Module
                module.single(definition = KoinDefinitionFactory(19) as Definition<AppConfigUpdater>).onOptions()
                Unit
            }
            9 -> Unit
            10 -> Unit
            11 -> {
                val module = o as Module
                module.factory(definition = KoinDefinitionFactory(20) as Definition<CheckoutTrackingViewModel>).onOptions()
                Unit
            }
            // Ids 12 and 13 use safe casts: they return o when it has the type and null otherwise,
            // so they never throw.
            12 -> o as? yi0.y_2
            13 -> o as? yi0.d1_2
            14 -> {
                // o must be a Throwable; it is passed with 5 and null to LogDispatcher.log.
                LogDispatcher.log(5, null, o as Throwable)
                Unit
            }
            15 -> {
                val module = o as Module
                // Registers two shared singles and two per-lookup view model factories, numbers 21
                // to 24.
                module.single(definition = KoinDefinitionFactory(21) as Definition<AppUpdateChecker>).onOptions()
                module.single(definition = KoinDefinitionFactory(22) as Definition<ElveRixRoute>).onOptions()
                module.factory(definition = KoinDefinitionFactory(23) as Definition<ForcedUpdateViewModel>).onOptions()
                module.factory(definition = KoinDefinitionFactory(24) as Definition<ElveRixViewModel>).onOptions()
                Unit
            }
            16 -> {
                val viewModel = o as OnboardingLoginStepViewModel
                val key = OnboardingLoginStepScreen.key
                // Same pattern as branch 5, but the shared action goes in an OnboardingLoginCall
                // to the login step's view model.
                viewModel.dispatch(OnboardingLoginCall(action))
                Unit
            }
            // Returns the id's wrapped value and throws if o is not a CategoryId.
            17 -> (o as CategoryId).value
            18 -> {
                val module = o as Module
                module.single(definition = KoinDefinitionFactory(25) as Definition<AdvertiserDetailsLoader>).onOptions()
                module.single(definition = KoinDefinitionFactory(26) as Definition<AdsNetworkHolder>).onOptions()
                Unit
            }
            else -> {
                // Reached by any id outside 0 to 18, negatives included, so an unknown id is
                // treated as a Module. It registers eight product singles, three from
                // KoinDefinitionFactory 27 to 29 and five from SingleDefinitionFactory 0 to 4.
                val module = o as Module
                module.single(definition = KoinDefinitionFactory(27) as Definition<ProductAvailabilityFetcher>).onOptions()
                module.single(definition = KoinDefinitionFactory(28) as Definition<ProductSearchGateway>).onOptions()
                module.single(definition = KoinDefinitionFactory(29) as Definition<ProductFinder>).onOptions()
                module.single(definition = SingleDefinitionFactory(0) as Definition<ProductCatalogGateway>).onOptions()
                module.single(definition = SingleDefinitionFactory(1) as Definition<StockAvailabilityChecker>).onOptions()
                module.single(definition = SingleDefinitionFactory(2) as Definition<ProductGateway>).onOptions()
                module.single(definition = SingleDefinitionFactory(3) as Definition<ProductDetailsGateway>).onOptions()
                module.single(definition = SingleDefinitionFactory(4) as Definition<ProductRepository>).onOptions()
                Unit
            }
        }
    }
}
