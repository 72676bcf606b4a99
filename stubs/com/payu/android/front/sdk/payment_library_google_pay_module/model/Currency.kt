// Stand-in for the PayU payment SDK's Google Pay currency (not served here): the ISO codes that the
// app's prices carry; the checkout picks one with valueOf(code).
package com.payu.android.front.sdk.payment_library_google_pay_module.model

enum class Currency {
    PLN, EUR, CZK, HUF, RON, BGN, UAH, SEK, GBP, USD, CHF, DKK, NOK, HRK,
}
