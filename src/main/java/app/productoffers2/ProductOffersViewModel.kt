/*
 * Holds the product offers screen state, filled once from the screen arguments, and maps user
 * intents to navigation. Adding to cart closes the screen and returns the chosen offer id together
 * with the size variant from the arguments. Opening a store goes through the app navigator to its
 * details. storeSelection is only cleared in this class; nothing here sets it.
 */
package app.productoffers2

import app.coroutine.BaseViewModel
import app.product2.DalvoDorNavigator
import app.productoffers.AddToCartAction
import app.productoffers.ClearStoreSelection
import app.productoffers.OpenStoreDetailsAction
import app.productoffers.ProductOffersIntent
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.StoreDetailsArgs
import com.valvotra.modivoapp.feature.product.productOffers.ProductOffersScreenArgs
import com.valvotra.modivoapp.feature.product.productPage.ProductOffersScreenNavResult
import kotlinx.coroutines.flow.MutableStateFlow
import product.offers.ProductOffersScreenState

class ProductOffersViewModel(
    private val args: ProductOffersScreenArgs,
    private val moduleNavigator: DalvoDorNavigator
) : BaseViewModel() {

    /**
     * Built only from args and never updated in this class, so the screen shows the offers it was
     * given.
     */
    val state = MutableStateFlow(
        ProductOffersScreenState(
            title = args.title,
            description = args.description,
            size = args.size,
            color = args.color,
            imageUrl = args.imageUrl,
            hasOnlyOneMerchant = args.hasOnlyOneMerchant,
            offers = args.offers
        )
    )
    /**
     * Null means that no store is selected, and ClearStoreSelection puts it back to null.
     */
    val storeSelection = MutableStateFlow<Unit?>(null)

    fun handleIntent(intent: ProductOffersIntent) {
        when (intent) {
            is AddToCartAction -> moduleNavigator.popWithResult(
                NavigationResult(
                    value = ProductOffersScreenNavResult(
                        sizeVariant = args.sizeVariant,
                        productOfferId = intent.productOffer.offerId,
                    )
                )
            )
            is OpenStoreDetailsAction -> {
                // Opens the store details without popping this screen, and returns no result.
                moduleNavigator.appNavigator.openStoreDetails(
                    StoreDetailsArgs(
                        storeId = intent.storeBasicInfo.storeId,
                        internal = intent.storeBasicInfo.internal
                    )
                )
            }
            ClearStoreSelection -> storeSelection.value = null
        }
    }
}
