/*
 * Routes favourites intents to a sync, an add or a remove. Adding and removing first check for
 * session tokens. Without tokens, the user is sent to the login-or-register chooser, and the
 * destination carries the product only for adds. With tokens, the change goes through the
 * synchronizer and analytics is tracked afterwards. Only adds then ask whether to show the
 * notifications popup. Exceptions are not caught here, so they reach the caller.
 * getFavouriteProductIds reads the repository's current id state directly, without triggering a
 * sync.
 */
package app.di

import analytics.handler.ClockProvider
import app.data.repository.SessionTokensCache
import app.favourites.sync.FavouritesHolder
import app.favourites.sync.FavouritesSyncObserver
import app.favourites.sync.FavouritesSynchronizer
import app.favourites.sync.SyncFavouritesIfNeeded
import app.flag.NotificationPromptGate
import app.pricing.ProductId
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import favourites.SyncAction
import favourites.model.Favourites
import notifications.NotificationSource
import parcel.AppNavigator
import popup.PopupSource
import product.SimpleProduct

class FavouritesComponentOperations(
    private val appNavigator: AppNavigator,
    private val updateFavouriteProductUseCase: FavouritesSynchronizer,
    val observeFavouriteProductIdsUseCase: FavouritesSyncObserver,
    private val invalidateSyncFavouritesUseCase: SyncFavouritesIfNeeded,
    private val getFavouriteProductIdsUseCase: FavouritesHolder,
    private val sessionTokensRepository: SessionTokensCache,
    private val analyticsHandler: ClockProvider,
    private val shouldShowEnableNotificationsScreenUseCase: NotificationPromptGate,
) {

    suspend fun handleIntent(intent: FavouritesIntent) {
        when (intent) {
            is SyncFavouritesIntent -> invalidateSyncFavouritesUseCase.syncIfNeeded()
            is AddFavouriteProduct -> addFavourite(intent.productId, intent.contextData)
            is RemoveFavouriteProduct -> removeFavourite(intent.productId, intent.simpleProduct)
        }
    }

    /**
     * The value returned is whatever the chosen branch's last call yields, and callers ignore it.
     * In the signed-in branch, tracking and the prompt come after applyChange, so a throwing
     * applyChange skips both.
     */
    private suspend fun addFavourite(productId: ProductId, contextData: Favourites) =
        if (!sessionTokensRepository.hasSessionTokensBlocking()) {
            appNavigator.openLoginOrRegisterChooser(
                LoginOrRegisterChooserArgs(PostLoginDestination.FavouritesAddItem(productId, contextData))
            )
        } else {
            updateFavouriteProductUseCase.applyChange(productId, SyncAction.ADD)
            analyticsHandler.trackAddedToFavourites(contextData)
            checkNotificationsPrompt()
        }

    /**
     * The login destination here, FavouritesLoad, holds no product id. When simpleProduct is null,
     * analytics is skipped, and removal never leads to the notification prompt.
     */
    private suspend fun removeFavourite(productId: ProductId, simpleProduct: SimpleProduct?) =
        if (!sessionTokensRepository.hasSessionTokensBlocking()) {
            appNavigator.openLoginOrRegisterChooser(
                LoginOrRegisterChooserArgs(PostLoginDestination.FavouritesLoad)
            )
        } else {
            updateFavouriteProductUseCase.applyChange(productId, SyncAction.REMOVE)
            simpleProduct?.let {
                analyticsHandler.trackRemovedFromFavourites(
                    genericSimpleProduct = it.toGenericSimpleProduct(),
                    availability = it.isAvailable()
                )
            }

        }

    /**
     * The gate is always asked with source OTHER, and when it agrees the popup opens with
     * PopupSource.OTHER.
     */
    private suspend fun checkNotificationsPrompt() {
        val source = NotificationSource.OTHER
        if (shouldShowEnableNotificationsScreenUseCase.shouldPromptNotifications(source)) {
            appNavigator.openPopup(PopupSource.OTHER)
        }
    }

    /** The favourite product ids the store holds now. */
    fun getFavouriteProductIds(): Set<ProductId> = getFavouriteProductIdsUseCase.favouritesRepository.favouriteIds.value
}
