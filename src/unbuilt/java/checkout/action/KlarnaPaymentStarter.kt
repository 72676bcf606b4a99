/*
 * Gathers what the Klarna payment screen needs and opens it, or reports an error through the view
 * model. The Klarna token and continue URL are fetched first, then a Klarna address is built from
 * the checkout response. The screen opens only when that address is non-null and the UI state's
 * payment extra data is KlarnaData, which supplies the method id. No order is created here.
 */
package checkout.action

import checkout2.CheckoutResponse
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentScreenArgs
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData

class KlarnaPaymentStarter(
    val viewModel: CheckoutSummaryViewModel,
    val order: CheckoutResponse
) {
    suspend operator fun invoke() {
        val additionalData = viewModel.setKlarnaPaymentMethodUseCase.checkoutNetwork.getKlarnaData()
        val loggedInKlarnaAddress = viewModel.createKlarnaAddressUseCase.createKlarnaAddress(
           checkoutResponse = order
        )
        if(loggedInKlarnaAddress != null){
            val selectedPaymentMethod = viewModel.uiState.value.paymentExtraData
            if(selectedPaymentMethod is PaymentExtraData.KlarnaData){
                viewModel.moduleNavigator.openKlarnaPayment(
                    KlarnaPaymentScreenArgs(
                        order,
                        selectedPaymentMethod.methodId,
                        additionalData.klarnaToken,
                        additionalData.continueUrl,
                        loggedInKlarnaAddress
                    )
                )
            }
            else{
                viewModel.handleError(Throwable("Klarna method id is missing"))
            }
        } else {
            viewModel.handleError(Throwable("Cannot create Klarna address"))
        }
    }
}
