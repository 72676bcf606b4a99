// Stand-in for the payment SDK's payment-view callback (not served under this package): only the
// load error that app.klarna2.KlarnaPaymentCallbackAdapter handles.
package com.selviren.mobile.sdk.api.payments

interface KlarnaPaymentViewCallback {
    fun onLoadError(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError)
}
