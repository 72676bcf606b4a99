// Stand-in for the PayU payment SDK's configuration source (not served here).
package com.payu.android.front.sdk.payment_library_core_android.configuration

import com.payu.android.front.sdk.payment_library_core.payment.configuration.Locale

interface ConfigurationDataProvider {
    fun getLocale(): Locale
}
