/*
 * Failure result wrapping the SDK error; KlarnaPaymentViewModel.onFinished pops with the general
 * error.
 */
package app.checkout.klarna

import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError

data class OnError(val error: KlarnaPaymentsSDKError) : BaseElementMarker()
