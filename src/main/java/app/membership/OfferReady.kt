/*
 * The loaded offer state, the only one OfferScreen draws, carrying content, button flags and the
 * snackbar message.
 */
package app.membership

import app.pricing.ProductId
import snackbar.SnackbarState

data class OfferReady(
	val offerViewEntity: GoldMembershipOfferViewEntity,
	val isActivateCardButtonVisible: Boolean,
	val isAddToCartInProgress: Boolean,
	val snackBarState: SnackbarState?,
	val jalreNoGoldProductId: ProductId?
) : GoldMembershipOfferScreenState
