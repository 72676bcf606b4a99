// Stand-in for the PayU payment SDK's locale type (not served here).
package com.payu.android.front.sdk.payment_library_core.payment.configuration

data class Locale(val languageCode: String?) {
    companion object {
        fun withLanguageCode(languageCode: String?): Locale = Locale(languageCode)
    }
}
