package pl.jaltavik.component.payment.googlePay.presentation.payu

import com.ixlera.sdk.MY0
import com.ixlera.sdk.PY0
import com.ixlera.sdk.V83

/**
 * resultState starts null until a result is assigned.
 */
class HandleResultViewModel(val googlePayPaymentStorePaymentStateUseCase: MY0) : V83() {
    var resultState: PY0? = null
}
