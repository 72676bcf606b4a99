// Stand-in for the PayU payment SDK's kind of payment authorization (not served here): the kinds
// its web payment takes (a pay-by-link page is the default).
package com.payu.android.front.sdk.payment_library_core_android.events

enum class PaymentAuthorization {
    NOT_REQUIRED,
    PEX,
    PAY_BY_LINK,
    CVV,
    _3DS,
}
