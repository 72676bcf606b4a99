// Stand-in for the PayU payment SDK's kind of payment authorization (not served here): only
// the one that its web payment here takes, a page opened by its link.
package com.payu.android.front.sdk.payment_library_core_android.events

enum class PaymentAuthorization {
    PAY_BY_LINK,
}
