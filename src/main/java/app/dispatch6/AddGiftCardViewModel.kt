/*
 * Adapts the shared gift card form view model for checkout. Submitting calls the repository's
 * addGiftCard, and the submit result is returned to the previous screen as a navigation result.
 */
package app.dispatch6

import app.checkout.CheckoutAnalyticsRepository
import checkout2.MinimalCheckoutResponse
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.checkout.common.AddGiftCardNavResult
import giftcard.GiftCardViewModel
import parcel.AppNavigator

class AddGiftCardViewModel(private val appNavigator: AppNavigator, private val addGiftCardUseCase: CheckoutAnalyticsRepository) : GiftCardViewModel(appNavigator) {
    /**
     * The result must be a MinimalCheckoutResponse, or the cast throws.
     */
    override fun onSubmitResult(result: Any) {
        appNavigator.returnResult(
            NavigationResult(AddGiftCardNavResult(result as MinimalCheckoutResponse))
        )
    }

    override suspend fun submitGiftCard(cardNumber: String, cardPin: String) =
        addGiftCardUseCase.repository.addGiftCard(cardNumber, cardPin)
}
