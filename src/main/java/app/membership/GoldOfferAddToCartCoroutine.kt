/*
 * Runs the add-to-cart step for the gold offer. It adds the subscription, reports an analytics
 * event, then leaves the screen. The view model launches it with an error handler, so a throwing
 * call skips the later steps.
 */
package app.membership

import app.product.GenericSimpleProduct as AnalyticsProduct
import banner.BannerType as AnalyticsBanner
import kotlinx.coroutines.CoroutineScope
import analytics.tracking.AnalyticsTracker
import analytics.event.GenericAddToCartEvent
import utils.bannerName

internal class GoldOfferAddToCartCoroutine(
    private val viewModel: GoldMembershipOfferViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addGoldMembershipToCartUseCase.addSubscription()
        // The state is read after the add call. A non-ready state or a null id skips tracking, but
        // navigation still happens.
        val productId = (viewModel.uiState.value as? OfferReady)?.jalreNoGoldProductId
        if (productId != null) {
            val event = GenericAddToCartEvent(
                null,
                null,
                AnalyticsProduct(productId.value, "", "", null, 0.0, "", null, null, 1, null, null, true),
                bannerName(AnalyticsBanner.VALVOTRA_CLUB_GOLD_BANNER),
                null,
            )
            AnalyticsTracker.track(event)
        }
        viewModel.moduleNavigator.navigateBack()
    }
}
