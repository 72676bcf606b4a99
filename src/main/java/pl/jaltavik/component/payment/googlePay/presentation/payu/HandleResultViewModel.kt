/*
 * Keeps the PayU Google Pay result and the use case that stores the payment state, together in one
 * view model.
 */
package pl.jaltavik.component.payment.googlePay.presentation.payu

import androidx.lifecycle.ViewModel
import pl.jaltavik.component.payment.googlePay.domain.model.PayUGooglePayResult
import usecase.GooglePayPaymentStorePaymentStateUseCase

class HandleResultViewModel(val googlePayPaymentStorePaymentStateUseCase: GooglePayPaymentStorePaymentStateUseCase) : ViewModel() {
    /**
     * Stays null until a result is assigned, so readers must handle the empty case.
     */
    var resultState: PayUGooglePayResult? = null
}
