/*
 * Adds a gold membership subscription to the cart from the product page and keeps the page state
 * in step. The handle call raises the refreshing flag and awaits the add-to-cart use case. It then
 * reports an add-to-cart analytics event when the state holds a subscription id, dispatches a cart
 * update and shows a success snackbar. It lowers the refreshing flag last.
 */
package app.productdetails2

import analytics.banner.bannerListName
import analytics.event.GenericAddToCartEvent
import analytics.model.BannerType
import analytics.tracking.AnalyticsTracker
import app.product.GenericSimpleProduct
import cart.CartUpdated
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.update
import pl.jaltavik.eobuwieapp.R
import ui.message.SnackbarMessage
import ui.snackbar.MessageType
import ui.snackbar.SnackbarState

internal class SubscriptionAddedHandler(
    private val viewModel: ProductPageViewModel,
) {
    suspend fun handle() {
        viewModel.state.update {
            it.copy(
                isRefreshing = true,
            )
        }
        viewModel.addGoldMembershipToCartUseCase()
        // The event is skipped when the state, the subscription or its value is null; when sent it
        // carries only the id, a quantity of 1, a zero price and empty name fields, under the gold
        // banner list name.
        viewModel.state.value.jalreNoState?.subscriptionId?.value?.let { identifier ->
            GenericSimpleProduct(
                itemId = identifier,
                itemName = "",
                itemBrand = "",
                itemBrandId = null,
                price = 0.0,
                currency = "",
                basePrice = null,
                sizeId = null,
                quantity = 1,
                offerType = null,
                promotionId = null,
                availability = true,
            ).let { param ->
                GenericAddToCartEvent(
                    item = param,
                    itemListName = bannerListName(BannerType.VALVOTRA_CLUB_GOLD_BANNER),
                )
            }.let(AnalyticsTracker.tracker::track)
        }
        viewModel.addToCartCoordinator.dispatch(CartUpdated)
        viewModel.state.update {
            it.copy(
                snackbarState = SnackbarMessage(
                    SnackbarState(
                        description = Label.fromResource(R.string.valvotra_club_subscription_added_to_cart),
                        snackbarType = MessageType.SUCCESS,
                    ),
                    null,
                    null,
                ),
            )
        }
        viewModel.state.update {
            it.copy(
                isRefreshing = false,
            )
        }
    }
}
