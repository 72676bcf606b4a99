// Stand-in for the PayU payment SDK's translation factory (payment-library-core-android is not
// served here): it keeps the locale that PayU's screens are forced to translate into.
package com.payu.android.front.sdk.payment_library_core.translation

import com.payu.android.front.sdk.payment_library_core.payment.configuration.Locale

object TranslationFactory {
    /** The forced locale; null until one is forced. */
    var forcedLocale: Locale? = null
        private set

    @JvmStatic
    fun forceTranslation(locale: Locale) {
        forcedLocale = locale
    }
}
