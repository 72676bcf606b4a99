package pl.jaltavik.component.payment.googlePay.presentation

import androidx.lifecycle.ViewModel
import com.ixlera.sdk.nM2

/**
 * View model that holds the use case for storing Google Pay availability.
 */
class GooglePayPaymentViewModel(val storeGooglePayPaymentAvailabilityUseCase: nM2) : ViewModel()
