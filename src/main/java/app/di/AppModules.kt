package app.di

import analytics.tracking.AnalyticsTracker
import app.availability.ProductInFenteRoViewModel
// import app.checkout.CheckoutAnalyticsRepository
// import app.checkout.CheckoutConfigRepository
// import app.checkout.CheckoutFinalizeRepository
// import app.checkout.CheckoutStatusUseCase
// import app.checkout.CheckoutSummaryUseCase
// import app.checkout.GiftCardRepository
// import app.checkout.PickupPointsRepository
import app.checkout.SetDeliveryOptionsUseCase
// import app.clock.ClockProvider
// import app.favourites.FavouriteProductIdStore
// import app.favourites.FavouritesRepository
// import app.favourites.sync.FavouritesHolder
import app.favourites.sync.FavouritesLoader
// import app.favourites.sync.FavouritesSyncLauncher
// import app.favourites.sync.FavouritesSyncObserver
// import app.favourites.sync.FavouritesSynchronizer
// import app.favourites.sync.SyncFavouritesIfNeeded
// import app.favourites.sync.SynchronizeFavouritesUseCase
import app.product2.DalvoDorNavigator
// import app.productdetails2.ProductPageViewModel
import app.productoffers2.ProductOffersViewModel
import app.product3.ProductRepository
import app.services.CacheStore
import app.services.Gateway
import product.ProductCatalogGateway
import product.ProductDetailsGateway
import product.ProductAvailabilityFetcher
import product.ProductFinder
import product.ProductGateway
import product.ProductSearchGateway
import app.store.StoreNetworkHolder
import app.store.StoreService
import org.koin.core.module.dsl.factoryOf
import store2.GetStoreDetailsUseCase
import storedetails.StoreDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import productDetails.ProductDetailsViewModel
import dalsabex.ProductAvailabilityNotifyViewModel
// import productphoto.ProductPhotoFullScreenViewModel
import productreviews.ProductReviewsViewModel
import productreviewsexplanation.ProductReviewsExplanationViewModel
import dalvoDor.DalvoDorViewModel

/**
 * Constructor references let Koin build each class from whatever is registered for its parameter
 * types.
 */
object AppModules {
    /**
     * Declaration order has no effect on resolution; each type is built lazily on first request.
     */
    // Entries whose classes do not build yet, or that app.feature.di.ApplicationModule already
    // registers (clock, favourites, checkout), stand commented.
    val appModule: Module = module{
        // singleOf(::ClockProvider)
        single { AnalyticsTracker }
        // Singletons live as long as the Koin application, so state held by these classes is
        // shared across all screens.
        singleOf(::DalvoDorNavigator)
        // The product repository and the gateways the reviews, store availability and stock alert
        // read it through, over the BFF services.
        singleOf(::CacheStore)
        singleOf(::Gateway)
        singleOf(::ProductRepository)
        singleOf(::ProductSearchGateway)
        singleOf(::ProductCatalogGateway)
        singleOf(::ProductGateway)
        singleOf(::ProductDetailsGateway)
        singleOf(::ProductFinder)
        singleOf(::ProductAvailabilityFetcher)

        // singleOf(::FavouriteProductIdStore)
        // singleOf(::FavouritesRepository)
        // singleOf(::FavouritesSynchronizer)
        // singleOf(::SynchronizeFavouritesUseCase)
        // singleOf(::FavouritesSyncLauncher)
        // singleOf(::SyncFavouritesIfNeeded)
        // singleOf(::FavouritesHolder)

        singleOf(::FavouritesLoader)
        // singleOf(::FavouritesSyncObserver)
        // Needs AppNavigator, SessionTokensCache and NotificationPromptGate, none of which this
        // module defines, so another loaded module must provide them.
        // singleOf(::FavouritesComponentOperations)

        // View models are created per owner and cleared with it; their screen args must be
        // resolvable when the owner requests them.
        // viewModelOf(::ProductPageViewModel)
        // viewModelOf(::ProductPhotoFullScreenViewModel)
        viewModelOf(::ProductDetailsViewModel)
        viewModelOf(::ProductReviewsViewModel)
        viewModelOf(::ProductReviewsExplanationViewModel)
        viewModelOf(::DalvoDorViewModel)
        viewModelOf(::ProductOffersViewModel)
        viewModelOf(::ProductInFenteRoViewModel)
        viewModelOf(::ProductAvailabilityNotifyViewModel)
        // A store's details page, opened from the offers (StoreDetailsArgs come as parameters).
        singleOf(::StoreService)
        factoryOf(::GetStoreDetailsUseCase)
        factoryOf(::StoreNetworkHolder)
        viewModelOf(::StoreDetailsViewModel)

        // singleOf(::PickupPointsRepository)
        // singleOf(::CheckoutStatusUseCase)
        // singleOf(::CheckoutFinalizeRepository)
        // singleOf(::CheckoutSummaryUseCase)
        // singleOf(::CheckoutConfigRepository)
        singleOf(::SetDeliveryOptionsUseCase)
        // singleOf(::CheckoutAnalyticsRepository)
        // Checkout types require CheckoutRepository and SelectedMarketRepository from elsewhere;
        // startup succeeds without them, but the first lookup fails.
        // singleOf(::GiftCardRepository)
    }
}
