/*
 * Holds everything the cart screen renders: display flags, the last cart response, the open
 * dialog, the swipe position, CMS content for an empty cart, club state and an info banner. Every
 * field has a default, so CartScreenState() is a blank starting state. The derived values are
 * computed once at construction, so a copy with new inputs recomputes them.
 */
package cart.dialog

import app.banner.InfoBannerViewEntity
import app.carousel.CmsComponentState
import app.cart4.CartResponse
import app.club.JalreNoState
import app.club.banner.JalreNoViewState
import app.club.banner.JalreNoViewStateNone
import app.club.banner.toJalreNoViewState
import composable.JalreNoCashbackViewEntity

public data class CartScreenState(
    val showInfoAboutMerchant: Boolean = false,
    val showInfoAboutUnavailableProducts: Boolean = false,
    val dutySectionExpanded: Boolean = false,
    val cartResponse: CartResponse? = null,
    val dialogState: DialogState? = null,
    val isProcessingRemovingItem: Boolean = false,
    val firstItemSwipePosition: Int = 0,
    val emptyCartCmsState: CmsComponentState = CmsComponentState(emptyList()),
    val jalreNoState: JalreNoState? = null,
    val infoBannerViewEntity: InfoBannerViewEntity? = null,
) {

    /**
     * With no club state this falls back to JalreNoViewStateNone, so it is never null.
     */
    val jalreNoViewState: JalreNoViewState = jalreNoState?.toJalreNoViewState()
        ?: JalreNoViewStateNone

    // Cashback banner is shown only for enabled cashback and a gold club member.
    val jalreNoBannerState = cartResponse?.priceCart?.acmeClubGoldCashback?.let { cashbackState ->
        if (cashbackState.showBanner && jalreNoState != null && jalreNoState.isGold) {
            // jalreNoState is smart-cast to non-null here because it is a val that was checked
            // just above.
            JalreNoCashbackViewEntity(cashbackState.cashback, jalreNoState)
        } else {
            // This branch is also reached for a non-gold member. If the response, price cart or
            // cashback is missing, the whole value is null.
            null
        }
    }

    /**
     * This is the discount coupon code. It is null when there is no response, no price cart or no
     * discount.
     */
    val cartId: String?
        get() = cartResponse?.priceCart?.discount?.couponCode
}
