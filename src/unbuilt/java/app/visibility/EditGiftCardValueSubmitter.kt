/*
 * Sends the view model's clamped value for the screen's card number to the repository, then pops
 * the screen with the response wrapped as a navigation result; a failing call throws before any
 * navigation happens.
 */
package app.visibility

import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueNavResult
import kotlinx.coroutines.CoroutineScope

class EditGiftCardValueSubmitter(
    val viewModel: EditGiftCardValueViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val useCase = viewModel.editGiftCardValueUseCase
        val giftCardId = viewModel.args.cardNumber
        val giftCardValue = viewModel.state.value.clampedValue
        val response = useCase.repository.setGiftCardAmount(giftCardId.value, giftCardValue)
        val result = NavigationResult(EditGiftCardValueNavResult(response))
        viewModel.moduleNavigator.popWithResult(result)
    }
}
