/*
 * Holds the bottom bar's item list and selected index as StateFlows, and turns intents into
 * navigation. InitItemIntent builds the list, selects a type and, on its first arrival only,
 * starts the favourites and cart observers. Their callbacks store counts and rebuild the list
 * through update. FallbackSelectItem selects the tapped type and opens its screen. The two
 * counters come from the global Koin container and their scopes are cancelled in onCleared.
 */
package app.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import parcel.AppNavigator
import cart.CartComponentViewModel
import cart.CartComponentViewModelArgs
import app.data.repository.SessionTokensCache
import app.di.FavouritesComponentArgs
import app.di.FavouritesViewModel
import app.markets.SelectedMarketRepository
import app.progress.MarketServiceType
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.thesign.resources.Label
import app.viewmodel.execSafe
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import pl.jaltavik.eobuwieapp.R

class BottomBarPanelViewModel(
    private val appNavigator: AppNavigator,
    private val sessionTokensRepository: SessionTokensCache,
    private val selectedMarketRepository: SelectedMarketRepository
) : ViewModel() {

    /**
     * The first access blocks the calling thread until the repository answers. The market,
     * possibly null, is then fixed for the view model's lifetime.
     */
    private val marketState by lazy {
        runBlocking { selectedMarketRepository.getSelectedMarketOrNull() }
    }

    val itemsState: MutableStateFlow<BottomBarPanelState> = MutableStateFlow(BottomBarPanelState(emptyList()))
    /**
     * Badge counts are kept as null instead of zero or negative values.
     */
    private var favouritesCount: Int? = null
    private var cartCount: Int? = null
    val selectedIndexState = MutableStateFlow(0)
    /**
     * Flags make the observers start only once even though InitItemIntent may arrive many times.
     */
    private var isFavouritesObserved: Boolean = false
    private var isCartObserved: Boolean = false

    /**
     * Both counters are resolved from the global Koin container while this view model is
     * constructed, so their definitions must already be registered.
     */
    private val favouritesCounter: FavouritesViewModel = FavouritesComponentArgs(null, null).let { args ->
        GlobalContext.get().get { parametersOf(args) }
    }
    private val cartCounter: CartComponentViewModel = CartComponentViewModelArgs(null, null).let { args ->
        GlobalContext.get().get { parametersOf(args) }
    }

    /**
     * Rebuilds the whole list from the current market and counts in the order Home, Search, club,
     * Favourites, Cart. listOfNotNull drops the club entry when it is not offered, which shifts
     * later indices: Cart is at 4 with the club and at 3 without it.
     */
    fun update() {
        itemsState.value = itemsState.value.copy(
            items = listOfNotNull(
                BottomMenuItemState(
                    title = Label.fromResource(R.string.bottom_menu_home),
                    type = BottomBarItemType.HOME,
                    badgeNumber = null,
                    uiTestTag = "bottomMenuHomeButton"
                ),
                BottomMenuItemState(
                    title = Label.fromResource(R.string.bottom_menu_search),
                    type = BottomBarItemType.SEARCH,
                    badgeNumber = null,
                    uiTestTag = "bottomMenuSearchButton"
                ),
                if (marketState?.isServiceEnabled(MarketServiceType.VALVOTRA_CLUB) == true && marketState?.jalreNoLinks != null) {
                    // Shown only when the market enables the club service and has jalreNoLinks.
                    BottomMenuItemState(
                        title = Label.fromResource(R.string.bottom_menu_valvotra_club),
                        type = BottomBarItemType.VALVOTRA_CLUB,
                        badgeNumber = null,
                        uiTestTag = "bottomMenuJalreNoButton"
                    )
                } else null,
                BottomMenuItemState(
                    title = Label.fromResource(R.string.bottom_menu_favorites),
                    type = BottomBarItemType.FAVOURITES,
                    badgeNumber = favouritesCount,
                    uiTestTag = "bottomMenuFavouritesButton"
                ),
                BottomMenuItemState(
                    title = Label.fromResource(R.string.bottom_menu_cart),
                    type = BottomBarItemType.CART,
                    badgeNumber = cartCount,
                    uiTestTag = "bottomMenuCartButton"
                )
            )
        )
    }

    /**
     * Cancelling the counters' scopes stops the observers started for the badges.
     */
    public override fun onCleared() {
        favouritesCounter.viewModelScope.cancel()
        cartCounter.viewModelScope.cancel()
    }

    fun handleIntent(intent: BottomBarPanelIntent) {
        when (intent) {
            is FallbackSelectItem -> {
                // The index is -1 when the type is not in the list, for example the club item
                // while it is hidden.
                val index = itemsState.value.indexOfItemType((intent as FallbackSelectItem).itemType)
                selectedIndexState.value = index

                when ((intent as FallbackSelectItem).itemType) {
                    BottomBarItemType.HOME -> appNavigator.openHome()
                    BottomBarItemType.SEARCH -> appNavigator.openSearch()
                    // The session check runs in viewModelScope, so the choice between favourites
                    // and login happens after it completes. It is cancelled if the view model is
                    // cleared first.
                    BottomBarItemType.FAVOURITES -> viewModelScope.launch {
                        if (sessionTokensRepository.hasSessionTokens()) {
                            appNavigator.openFavourites()
                        } else {
                            appNavigator.openLoginOrRegisterChooser(
                                LoginOrRegisterChooserArgs(PostLoginDestination.FavouritesLoad)
                            )
                        }
                    }
                    BottomBarItemType.CART -> appNavigator.openCart()
                    // Without jalreNoLinks, this tap only updates the selected index.
                    BottomBarItemType.VALVOTRA_CLUB -> if (marketState?.jalreNoLinks != null) {
                        appNavigator.openJalreNo(null)
                    }
                }
            }
            is InitItemIntent -> {
                // update runs first so that the index lookup sees the current list.
                update()
                selectedIndexState.value = itemsState.value.indexOfItemType((intent as InitItemIntent).itemType)

                // Each flag is set before its observer starts, so later InitItemIntents never
                // start a second observer, even if starting the first one failed.
                if (!isFavouritesObserved) {
                    isFavouritesObserved = true

                    favouritesCounter.observeFavourites { favouriteProductIds ->
                        val count = favouriteProductIds.size
                        // For example, three favourite ids give a badge of 3, while an empty list
                        // gives null.
                        favouritesCount = if (count <= 0) null else count
                        update()
                    }
                }

                if (!isCartObserved) {
                    isCartObserved = true
                    // The cart quantity observer is started through cartCounter.execSafe. Each
                    // reported count is stored, as null when not positive, before the list is
                    // rebuilt.
                    cartCounter.execSafe({
                        cartCounter.cartRepository.observeCartQuantity(false) { count ->
                            cartCount = if (count <= 0) null else count
                            update()
                        }
                    })
                }
            }
        }
    }
}
