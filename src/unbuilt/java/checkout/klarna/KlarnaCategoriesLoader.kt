/*
 * Fetches Klarna payment methods and stores them in the view model's state. The method whose id
 * matches the preselected id from the screen arguments is marked as selected.
 */
package checkout.klarna

import app.klarna.KlarnaPaymentMethodViewEntity

class KlarnaCategoriesLoader(private val viewModel: KlarnaCategoriesViewModel) {
    suspend fun load() {
        val response = viewModel.setKlarnaPaymentMethodUseCase.checkoutNetwork.getKlarnaData()
        // This is read after the request returns, so other state fields changed meanwhile survive
        // the copy.
        val oldState = viewModel.state.value
        val selectedId = viewModel.args.selectedKlarnaMethodId
        val updatedItems = response.klarnaPaymentMethods.map { method ->
            KlarnaPaymentMethodViewEntity(
                method = method,
                selected = method.id.value == selectedId?.value
            )
        }
        viewModel.state.value = oldState.copy(methods = updatedItems)
    }
}
