// Stand-in for the PayU payment SDK's Google Pay token (not served here): the Base64 form of the
// token that Google Pay hands back, as PayU's order call takes it.
package com.payu.android.front.sdk.payment_library_google_pay_module.model

data class GooglePayTokenResponse(val googlePayToken: String)
