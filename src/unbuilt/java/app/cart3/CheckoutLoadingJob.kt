/*
 * Plays a two-step checkout animation on the view model's state: step 1 after one second, then
 * back to 0 after another second. It then saves a CheckoutResult that records payments as called,
 * with the store id, only when a result was given.
 */
package app.cart3

import app.checkout.CheckoutResult
import kotlinx.coroutines.delay

internal class CheckoutLoadingJob(private val viewModel: CartViewModel, private val result: CheckoutResult?) {
    suspend fun invokeSuspend() {
        delay(1_000)
        viewModel.state.value = viewModel.state.value.copy(animationStep = 1)
        delay(1_000)
        viewModel.state.value = viewModel.state.value.copy(animationStep = 0)
        viewModel.shownAnimationsRepository.save(result?.let {
            CheckoutResult(paymentsCalled = true, storeId = it.storeId)
        } ?: CheckoutResult(paymentsCalled = false))
    }
}
