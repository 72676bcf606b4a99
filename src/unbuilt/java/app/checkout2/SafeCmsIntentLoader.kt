/*
 * Loads checkout CMS data into the CMS view model, swallowing every failure except cancellation.
 */
package app.checkout2

import java.util.concurrent.CancellationException

class SafeCmsIntentLoader(
    private val viewModel: CheckoutFinalizeViewModel
) {
    suspend fun load() {
        runCatching {
            val data = viewModel.getCheckoutFinalizeCmsUseCase.repository.getCms()
            // A null result is skipped, so the CMS view model keeps whatever it had.
            if (data != null) {
                viewModel.cmsViewModel.onDataLoaded(data)
            }
        }.onFailure {
            // Other failures are ignored, but cancellation must still propagate
            if (it is CancellationException) throw it
        }
    }
}
