/*
 * Holds the use case that stores whether Google Pay is available, so that screen logic can reach
 * it.
 */
package pl.jaltavik.component.payment.googlePay.presentation

import androidx.lifecycle.ViewModel
import usecase.StoreGooglePayPaymentAvailabilityUseCase

class GooglePayPaymentViewModel(val storeGooglePayPaymentAvailabilityUseCase: StoreGooglePayPaymentAvailabilityUseCase) : ViewModel()
