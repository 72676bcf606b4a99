// Stand-in for the PayU payment SDK's Google Pay availability answer (not served here): the four
// outcomes that its readiness check gives.
package com.payu.android.front.sdk.payment_library_google_pay_module.listener

enum class GooglePayVerificationStatus {
    SUCCESS,
    ERROR_UNKNOWN,
    ERROR_GOOGLE_PLAY_SERVICES_VERSION,
    ERROR_GOOGLE_PLAY_SERVICES_UNAVAILABLE,
}
