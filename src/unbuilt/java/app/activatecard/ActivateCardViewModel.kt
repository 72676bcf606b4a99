/*
 * Drives card activation on top of GiftCardViewModel. submitGiftCard passes the number and PIN to
 * the injected tracker, and the onSubmitResult and onError overrides handle the outcome. Success
 * posts an event and sets isActivated in uiState2, a second state flow kept beside the base form
 * state. handleIntent reads that flag to decide whether Close just goes back or clears the
 * activation and offer screens and switches tab.
 */
package app.activatecard

import parcel.AppNavigator
import categories.CategoriesViewModel
import app.injection.MainNavigator
import errors.ErrorMapper
import app.events.EventPoster
import giftcard.GiftCardViewModel
import app.membership.GoldMembershipOfferScreen
import intents.ActivateCardIntent
import kotlinx.coroutines.flow.MutableStateFlow
import club.lanvotro.AnalyticsTracker

class ActivateCardViewModel(
    appNavigator: AppNavigator,
    private val moduleNavigator: MainNavigator,
    private val activateGoldSubscriptionUseCase: AnalyticsTracker
) : GiftCardViewModel<Unit>(appNavigator) {

    val uiState2 = MutableStateFlow(
        GoldSubscriptionState()
    )

    override suspend fun submitGiftCard(cardNumber: String, cardPin: String) {
        // Returns Unit, matching the Unit result type given to GiftCardViewModel; any exception
        // thrown here propagates out of this function.
        activateGoldSubscriptionUseCase(cardNumber, cardPin)
    }

    override fun onSubmitResult(result: Unit) {
        EventPoster.postDefaultEvent()
        // copy keeps the other GoldSubscriptionState fields; the flag makes the screen show the
        // success sheet and changes what Close and Submit do.
        uiState2.value = uiState2.value.copy(isActivated = true)
    }

    override fun onError(throwable: Throwable) {
        // A null description leaves the posted message null, and the event is posted with its
        // action hidden.
        val errorDescription = ErrorMapper.map(throwable).description()
        EventPoster.postEvent(description = errorDescription?.message(), isActionVisible = false)
    }

    fun handleIntent(intent: ActivateCardIntent) {
        when (intent) {
            // Leaves the flow after activation, otherwise just goes back
            Close -> {
                // After activation both the form screen and the offer screen are removed from the
                // stack, with the tab switch built from CategoriesViewModel.
                if (uiState2.value.isActivated) {
                    moduleNavigator.clearScreensOfTypes(
                        screenTypes = listOf(ActivateGiftCardScreen::class.java, GoldMembershipOfferScreen::class.java),
                        switchTab = CategoriesViewModel(moduleNavigator.appNavigator, 6)
                    )
                } else {
                    moduleNavigator.navigateBack()
                }
            }
            Submit -> {
                // Before activation Submit does nothing; after it, Submit navigates the same way
                // as Close.
                if (uiState2.value.isActivated) {
                    moduleNavigator.clearScreensOfTypes(
                        screenTypes = listOf(ActivateGiftCardScreen::class.java, GoldMembershipOfferScreen::class.java),
                        switchTab = CategoriesViewModel(moduleNavigator.appNavigator, 6)
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
