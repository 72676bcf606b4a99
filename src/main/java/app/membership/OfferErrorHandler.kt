package app.membership

import bravolor.toErrorSnackbarState
import errors.toAppError
import app.logging.LogDispatcher
import app.logging.LogCategory
import kotlin.Unit

/**
 * Error callback shared by two flows; kind 0 means loading the offer failed, any other value means
 * adding to cart failed.
 */
class OfferErrorHandler(
	private val viewModel: GoldMembershipOfferViewModel,
	private val kind: Int
) : (Throwable) -> Unit {

	override fun invoke(throwable: Throwable) {
		when (kind) {
			// Loading the offer failed: leave the screen.
			0 -> {
				LogDispatcher.logWarning("Failed to get Northwind Plus GOLD membership offer data", throwable, LogCategory.ALL)
				viewModel.moduleNavigator.navigateBack()
			}
			// Adding the card to the cart failed: stop the progress and show the error.
			else -> {
				LogDispatcher.logWarning("Failed to add Northwind Plus GOLD membership card to cart", throwable, LogCategory.ALL)
				val appError = throwable.toAppError()
				val screenState = viewModel.uiState
				// If the state is no longer OfferReady, the failure is only logged and the screen
				// is left unchanged.
				val offerReady = screenState.value as? OfferReady
				if (offerReady != null) {
					// Clearing the progress flag re-enables both buttons, so the user can retry.
					screenState.value = offerReady.copy(
						isAddToCartInProgress = false,
						snackBarState = toErrorSnackbarState(appError)
					)
				}
			}
		}
	}
}
