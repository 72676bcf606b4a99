/*
 * Bundles many unrelated single-argument callbacks into one function object and picks the body to
 * run from the integer id fixed at construction. Each body first casts the argument to the type it
 * expects, so passing the wrong kind of value throws ClassCastException before any work happens.
 * The bodies fall into a few groups: Koin module setup, throwable logging, sending an intent to a
 * view model, building small values from a list, and bodies that only check the argument's type.
 * The id is the only state, so one instance can be called any number of times with the same
 * behaviour.
 */
package app.callbacks

import analytics.tracking.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsConfiguration
import app.availability.ProductInFenteRoViewModel
import app.checkout.CheckoutAnalyticsRepository
import app.checkout.CheckoutConfigRepository
import app.checkout.CheckoutFinalizeRepository
import app.checkout.CheckoutFinalizeRepositoryLocal
import app.checkout.CheckoutItemsRepository
import app.checkout.CheckoutPaymentUseCase
import checkout3.CheckoutRepository
import app.checkout.CheckoutScreenRepository
import app.checkout.CheckoutSessionRepository
import app.checkout.CheckoutStatusUseCase
import app.checkout.CheckoutStoreRepository
import app.checkout.CheckoutSummaryStateRepository
import app.checkout.CheckoutSummaryUseCase
import app.checkout.GiftCardRepository
import app.checkout.LoadCartUseCase
import app.checkout.SetDeliveryMethodUseCase
import app.checkout.SetDeliveryOptionsUseCase
import app.checkout.SetDeliveryPointUseCase
import app.checkout.SubmitCheckoutUseCase
import clock.ClockProvider
import com.google.firebase.sessions.FirebaseSessionsComponent
import components.ComponentParams
import app.di3.ServiceDefinitions
import app.di.FavouritesComponentOperations
import app.di.FavouritesViewModel
import app.di.ModuleDefinitionFunction
import dispatching.DispatchDefaults
import dispatching.DispatchPair
import events.OrderEventSource
import app.favourites.FavouriteProductIdStore
import app.favourites.FavouritesRepository
import graphics.LayerScope
import home.HomeOpenIntent
import app.home.HomeScreen
import app.home.HomeViewModel
import app.logging.LogDispatcher
import navargs.ArgumentBuilder
import navargs.NavigationTypes
import app.navigation2.AppFlowNavigator
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import app.checkout.PickupPointsRepository
import productDetails.ProductDetailsViewModel
import dalsabex.ProductAvailabilityNotifyViewModel
import app.productoffers2.ProductOffersViewModel
import app.productdetails2.ProductPageViewModel
import productphoto.ProductPhotoFullScreenViewModel
import productreviews.ProductReviewsViewModel
import dalvoDor.DalvoDorViewModel
import productreviewsexplanation.ProductReviewsExplanationViewModel
import search.OpenSearchMenu
import app.ui.screens.SearchMenuScreen
import app.ui.screens.SearchViewModel
import app.product2.DalvoDorNavigator
import app.bootstrap.StartupWorker
import state.FavoriteStateHolder
import store.Store
import app.favourites.sync.FavouritesHolder
import app.favourites.sync.FavouritesLoader
import app.favourites.sync.FavouritesSyncLauncher
import app.favourites.sync.FavouritesSyncObserver
import app.favourites.sync.FavouritesSynchronizer
import app.favourites.sync.SyncFavouritesIfNeeded
import app.favourites.sync.SynchronizeFavouritesUseCase
import theme.ThemeSpec
import unnamed.Utils

// Runs one of several single-argument lambda bodies, chosen by id.
class LambdaDispatcher public constructor(@JvmField val id: Int) : (Any?) -> Any? {
    /**
     * The id alone decides the result: most branches return Unit, while ids 16, 18, 20, 24 to 28
     * return a computed value (null for 16), so callers must know which id they hold before using
     * the return value.
     */
    override operator fun invoke(p0: Any?): Any? {
        return when (this.id) {
            0 -> {
                // The cast is the only work here; a non-LayerScope argument still throws even
                // though the value is never used. Ids 1, 5 and 17 do the same.
                p0 as LayerScope
                Unit
            }
            1 -> {
                p0 as LayerScope
                Unit
            }
            2 -> {
                Utils.argument(p0)
                throw NullPointerException()
            }
            3 -> {
                Utils.argument(p0)
                throw NullPointerException()
            }
            4 -> {
                Utils.argument(p0)
                throw NullPointerException()
            }
            5 -> {
                p0 as LayerScope
                Unit
            }
            6 -> {
                // Only checks that the argument is a SemanticsConfiguration and returns Unit.
                p0 as SemanticsConfiguration
                Unit
            }
            7 -> {
                val throwable = p0 as Throwable
                // Ids 7 and 8 are identical: both pass the throwable to LogDispatcher with level 5
                // and no tag.
                LogDispatcher.log(5, null, throwable)
                Unit
            }
            8 -> {
                val throwable = p0 as Throwable
                LogDispatcher.log(5, null, throwable)
                Unit
            }
            9 -> {
                val module = p0 as Module
                // Koin's single keeps one shared instance per container, while factory builds a
                // new one on every request; ids 0 and 1 of ModuleDefinitionFunction are taken
                // here, and the next module continues from 2.
                module.single<ClockProvider>(definition = ModuleDefinitionFunction(0)).onOptions(null)
                module.single<FavouritesComponentOperations>(definition = ModuleDefinitionFunction(1)).onOptions(null)
                // Unlike the two lines above, this definition comes from KoinDefinitionLambdas and
                // is not followed by onOptions.
                module.factory<FavouritesViewModel>(definition = KoinDefinitionLambdas(2))
                Unit
            }
            10 -> {
                val module = p0 as Module
                // Nine singletons use consecutive ModuleDefinitionFunction ids 2 through 10, so
                // inserting a registration means picking a definition id not already used by ids
                // 9, 11 or 19.
                module.single<FavouriteProductIdStore>(definition = ModuleDefinitionFunction(2)).onOptions(null)
                module.single<FavouritesRepository>(definition = ModuleDefinitionFunction(3)).onOptions(null)
                module.single<FavouritesSynchronizer>(definition = ModuleDefinitionFunction(4)).onOptions(null)
                module.single<SynchronizeFavouritesUseCase>(definition = ModuleDefinitionFunction(5)).onOptions(null)
                module.single<FavouritesSyncLauncher>(definition = ModuleDefinitionFunction(6)).onOptions(null)
                module.single<SyncFavouritesIfNeeded>(definition = ModuleDefinitionFunction(7)).onOptions(null)
                module.single<FavouritesHolder>(definition = ModuleDefinitionFunction(8)).onOptions(null)
                module.single<FavouritesLoader>(definition = ModuleDefinitionFunction(9)).onOptions(null)
                module.single<FavouritesSyncObserver>(definition = ModuleDefinitionFunction(10)).onOptions(null)
                Unit
            }
            11 -> {
                val module = p0 as Module
                module.single<DalvoDorNavigator>(definition = ModuleDefinitionFunction(11)).onOptions(null)
                module.single<AnalyticsTracker>(definition = ModuleDefinitionFunction(12)).onOptions(null)
                // From here on every view model is a factory, so each screen gets a fresh
                // instance, while the navigator and tracker above stay shared; this block uses
                // definition ids 11 through 21.
                module.factory<ProductPageViewModel>(definition = ModuleDefinitionFunction(13)).onOptions(null)
                module.factory<ProductPhotoFullScreenViewModel>(definition = ModuleDefinitionFunction(14)).onOptions(null)
                module.factory<ProductDetailsViewModel>(definition = ModuleDefinitionFunction(15)).onOptions(null)
                module.factory<ProductReviewsViewModel>(definition = ModuleDefinitionFunction(16)).onOptions(null)
                module.factory<ProductReviewsExplanationViewModel>(definition = ModuleDefinitionFunction(17)).onOptions(null)
                module.factory<DalvoDorViewModel>(definition = ModuleDefinitionFunction(18)).onOptions(null)
                module.factory<ProductOffersViewModel>(definition = ModuleDefinitionFunction(19)).onOptions(null)
                module.factory<ProductInFenteRoViewModel>(definition = ModuleDefinitionFunction(20)).onOptions(null)
                module.factory<ProductAvailabilityNotifyViewModel>(definition = ModuleDefinitionFunction(21)).onOptions(null)
                Unit
            }
            12 -> {
                val builder = p0 as ArgumentBuilder
                // Sets the builder's type to the shared argument type from NavigationTypes;
                // nothing is returned besides Unit.
                builder.type = NavigationTypes.argumentType
                Unit
            }
            13 -> {
                val viewModel = p0 as SearchViewModel
                SearchMenuScreen.Companion
                // Sends the OpenSearchMenu intent to the given view model; id 21 does the same for
                // HomeViewModel with HomeOpenIntent.
                viewModel.onIntent(OpenSearchMenu)
                Unit
            }
            14 -> {
                // Ids 14 and 15 only type-check their argument (an OrderEventSource or a Boolean)
                // and return Unit.
                p0 as OrderEventSource
                Unit
            }
            15 -> {
                p0 as Boolean
                Unit
            }
            16 -> {
                // Returns null rather than Unit, whatever Int is passed.
                p0 as Int
                null
            }
            17 -> {
                p0 as LayerScope
                Unit
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p0 as List<Int>
                FavoriteStateHolder.Companion
                // The list needs at least two elements, otherwise indexing throws; for example
                // listOf(3, 7) yields FavoriteStateHolder(3, 7). The cast to List<Int> is
                // unchecked, so element types are not verified by that line.
                FavoriteStateHolder(list[0], list[1])
            }
            19 -> {
                val module = p0 as Module
                // Twenty singletons are registered here, mixing ServiceDefinitions ids 0 to 11
                // with ModuleDefinitionFunction ids 22 to 29; ServiceDefinitions ids 12 and 13 are
                // used by id 23 below.
                module.single<PickupPointsRepository>(definition = ServiceDefinitions(2)).onOptions(null)
                module.single<CheckoutStatusUseCase>(definition = ServiceDefinitions(4)).onOptions(null)
                module.single<CheckoutFinalizeRepository>(definition = ServiceDefinitions(5)).onOptions(null)
                module.single<CheckoutSummaryUseCase>(definition = ServiceDefinitions(6)).onOptions(null)
                module.single<CheckoutConfigRepository>(definition = ServiceDefinitions(7)).onOptions(null)
                module.single<SetDeliveryOptionsUseCase>(definition = ServiceDefinitions(8)).onOptions(null)
                module.single<CheckoutAnalyticsRepository>(definition = ServiceDefinitions(9)).onOptions(null)
                module.single<GiftCardRepository>(definition = ServiceDefinitions(10)).onOptions(null)
                module.single<CheckoutScreenRepository>(definition = ServiceDefinitions(11)).onOptions(null)
                module.single<CheckoutRepository>(definition = ModuleDefinitionFunction(22)).onOptions(null)
                module.single<CheckoutItemsRepository>(definition = ModuleDefinitionFunction(23)).onOptions(null)
                module.single<CheckoutFinalizeRepositoryLocal>(definition = ModuleDefinitionFunction(24)).onOptions(null)
                module.single<SubmitCheckoutUseCase>(definition = ModuleDefinitionFunction(25)).onOptions(null)
                module.single<LoadCartUseCase>(definition = ModuleDefinitionFunction(26)).onOptions(null)
                module.single<CheckoutSessionRepository>(definition = ModuleDefinitionFunction(27)).onOptions(null)
                module.single<CheckoutStoreRepository>(definition = ModuleDefinitionFunction(28)).onOptions(null)
                module.single<SetDeliveryMethodUseCase>(definition = ModuleDefinitionFunction(29)).onOptions(null)
                module.single<CheckoutSummaryStateRepository>(definition = ServiceDefinitions(0)).onOptions(null)
                module.single<SetDeliveryPointUseCase>(definition = ServiceDefinitions(1)).onOptions(null)
                module.single<CheckoutPaymentUseCase>(definition = ServiceDefinitions(3)).onOptions(null)
                Unit
            }
            // Returns whatever the Firebase sessions provider builds from the ComponentParams
            // instead of Unit.
            20 -> FirebaseSessionsComponent.MainModule.Companion.provide(p0 as ComponentParams)
            21 -> {
                val viewModel = p0 as HomeViewModel
                HomeScreen.Companion
                viewModel.onIntent(HomeOpenIntent)
                Unit
            }
            22 -> {
                val throwable = p0 as Throwable
                // Differs from ids 7 and 8 by logging at level 4 with the tag "HomeViewModel".
                LogDispatcher.log(4, "HomeViewModel", throwable)
                Unit
            }
            23 -> {
                val module = p0 as Module
                // The navigator is a shared singleton while HomeViewModel is a factory, matching
                // the split used for the product screens in id 11.
                module.single<AppFlowNavigator>(definition = ServiceDefinitions(12)).onOptions(null)
                module.factory<HomeViewModel>(definition = ServiceDefinitions(13)).onOptions(null)
                Unit
            }
            // Returns the store's current value at the moment of the call; later changes to the
            // store are not reflected in the returned object.
            24 -> (p0 as Store).current.value
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p0 as List<Int>
                DispatchPair.Companion
                // Same list shape as id 18: two elements, for example listOf(4, 9) gives
                // DispatchPair(4, 9).
                DispatchPair(list[0], list[1])
            }
            26 -> {
                p0 as Int
                // Ignores the Int and returns a new empty list.
                emptyList<Any?>()
            }
            27 -> {
                // Always yields -1 regardless of the Int argument;
                // DispatchDefaults.defaultListener is read but its value is not returned.
                p0 as Int
                DispatchDefaults.defaultListener
                -1
            }
            28 -> {
                val list = p0 as List<*>
                ThemeSpec.Companion
                val intValue = list[0] as Int
                val floatValue = list[1] as Float
                // The list holds an Int, a Float and an Int, in that order, but the constructor
                // takes the Float first; listOf(2, 1.5f, 0) becomes ThemeSpec(1.5f, 2,
                // mutableStateOf(0)). The third value is wrapped in Compose state so it can change
                // later, and the second element must be a Float, since a Double fails the cast.
                ThemeSpec(floatValue, intValue, mutableStateOf(list[2] as Int))
            }
            else -> {
                // The fallback for every other id registers the StartupWorker singleton, so an
                // unexpected id fails here with a ClassCastException unless the argument happens
                // to be a Module.
                val module = p0 as Module
                module.single<StartupWorker>(definition = KoinDefinitionLambdas(13))
                Unit
            }
        }
    }
}
