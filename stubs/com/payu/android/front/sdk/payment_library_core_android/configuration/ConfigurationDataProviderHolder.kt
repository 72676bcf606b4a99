// Stand-in for the PayU payment SDK's process-wide configuration holder (not served here).
package com.payu.android.front.sdk.payment_library_core_android.configuration

object ConfigurationDataProviderHolder {
    var instance: ConfigurationDataProvider? = null
        private set

    @JvmStatic
    fun setInstance(provider: ConfigurationDataProvider) {
        instance = provider
    }
}
