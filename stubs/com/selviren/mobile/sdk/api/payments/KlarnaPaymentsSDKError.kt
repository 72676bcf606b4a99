// Stand-in for the payment SDK's error (not served under this package): its name and message; the
// app's files only pass it on (app.checkout.klarna.OnError).
package com.selviren.mobile.sdk.api.payments

data class KlarnaPaymentsSDKError(val name: String, val message: String)
