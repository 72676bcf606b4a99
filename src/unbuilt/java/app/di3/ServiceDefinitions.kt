/*
 * A Koin definition factory: each instance holds one selector and, when invoked with a scope,
 * builds the matching checkout, navigation, home, CMS or tracking object. Every constructor
 * argument is resolved by type through Scope.get, so Koin must already hold a definition for each
 * needed type, or resolution throws. The parameters holder is never read. Selectors 0 to 28 pick
 * explicit branches, and any other value, negatives included, builds a CheckoutDeepLinkParser.
 */
package app.di3

import app.home.HomeViewModel
import app.cmspage.CategoriesViewModel
import app.cmspage.CmsPageViewModel
import app.navigation2.AppFlowNavigator
import checkout3.CheckoutRepository
import coroutine.flow.FeatureFlags
import coroutine.flow.SoftUpdateUseCase
import app.checkout.CheckoutFinalizeRepositoryLocal
import app.checkout.CheckoutItemsRepository
import app.checkout.CheckoutPaymentUseCase
import app.checkout.CheckoutScreenRepository
import app.checkout.CheckoutSessionRepository
import app.checkout.CheckoutStoreRepository
import app.checkout.CheckoutSummaryStateRepository
import app.checkout.LoadCartUseCase
import app.checkout.SetDeliveryMethodUseCase
import app.checkout.SetDeliveryPointUseCase
import app.checkout.SubmitCheckoutUseCase
import im.CheckoutCouponRepository
import jm.CheckoutBasketLocalStore
import jm.CheckoutBasketRepository
import jm.CheckoutBasketUseCase
import jm.CheckoutPreferences
import km.CheckoutDeepLinkHandler
import km.CheckoutDeepLinkParser
import app.continuation.CheckoutAnalyticsTracker
import app.continuation.CheckoutEventTracker
import app.continuation.CheckoutSessionTracker
import app.continuation.CheckoutTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parcel.ContentProvider

/**
 * ignore is the selector that invoke switches on, so each definition needs its own instance; for
 * example, ServiceDefinitions(2) always yields a CheckoutRepository.
 */
class ServiceDefinitions(val ignore: Int) : Function2<Scope, ParametersHolder, Any> {
     /**
      * The return type is Any, so the caller must cast, because the concrete type is fixed only at
      * run time by the branch taken.
      */
     override fun invoke(receiver: Scope, parameters: ParametersHolder): Any = when(ignore) {
         0 ->CheckoutScreenRepository(receiver.get(), )
         1 ->CheckoutSessionRepository(receiver.get(), )
         // The three get calls run left to right, each inferring its type from the matching
         // constructor parameter.
         2 ->CheckoutRepository(receiver.get(), receiver.get(), receiver.get(), )
         3 ->CheckoutStoreRepository(receiver.get(), )
         4 ->CheckoutSummaryStateRepository(receiver.get(), )
         5 ->SubmitCheckoutUseCase(receiver.get(), )
         6 ->LoadCartUseCase(receiver.get(), )
         7 ->SetDeliveryMethodUseCase(receiver.get(), )
         8 ->SetDeliveryPointUseCase(receiver.get(), )
         9 ->CheckoutPaymentUseCase(receiver.get(), )
         10 ->CheckoutItemsRepository(receiver.get(), receiver.get(), )
         11 ->CheckoutFinalizeRepositoryLocal(receiver.get(), )
         12 -> {
             // the second dependency is resolved before the first one
             val contentProvider: ContentProvider = receiver.get()
             // Because ContentProvider is bound to a local first, a failure resolving it surfaces
             // before the navigator's first argument is requested.
             AppFlowNavigator(receiver.get(), contentProvider, )
         }
         // Eleven dependencies are resolved in constructor order, and a missing definition for any
         // of them stops the view model from being built.
         13 ->HomeViewModel(receiver.get(), receiver.get(),
                 receiver.get(), receiver.get(), receiver.get(),
                 receiver.get(), receiver.get(), receiver.get(),
                 receiver.get(), receiver.get(), receiver.get(), )
         14 ->CategoriesViewModel(receiver.get(), receiver.get(), )
         15 ->CmsPageViewModel(receiver.get(), receiver.get(),
                 receiver.get(), receiver.get(), )
         16 ->CheckoutBasketUseCase(receiver.get(), receiver.get(), receiver.get(),
                 receiver.get(), receiver.get(), receiver.get(), )
         17 ->SoftUpdateUseCase(receiver.get(), receiver.get(), receiver.get(),
                 receiver.get(), )
         18 ->CheckoutPreferences(receiver.get(), )
         19 ->CheckoutSessionTracker(receiver.get(), )
         // Eight arguments are resolved here, the most of any tracker branch.
         20 ->CheckoutTracker(receiver.get(), receiver.get(), receiver.get(),
                 receiver.get(), receiver.get(), receiver.get(),
                 receiver.get(), receiver.get(), )
         21 ->FeatureFlags(receiver.get(), )
         22 ->CheckoutCouponRepository(receiver.get(), )
         23 ->CheckoutAnalyticsTracker(receiver.get(), receiver.get(), )
         24 ->CheckoutBasketRepository(receiver.get(), )
         25 ->CheckoutDeepLinkHandler(receiver.get(), )
         26 ->CheckoutEventTracker(receiver.get(), )
         27 ->CheckoutCouponRepository(receiver.get(), )
         // This is the last explicit selector, so values above 28 fall through to the else branch.
         28 ->CheckoutBasketLocalStore(receiver.get(), receiver.get(), )
         else -> CheckoutDeepLinkParser(receiver.get(), )
     }
}
