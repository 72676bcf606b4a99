// Stand-in for the PayU payment SDK's resource-based configuration (not served here): the locale
// comes from the app's "payu_language" string, else from the device.
package com.payu.android.front.sdk.payment_library_core_android.configuration

import android.content.res.Resources
import com.payu.android.front.sdk.payment_library_core.payment.configuration.Locale
import com.payu.android.front.sdk.payment_library_core_android.configuration.resource.StringResourceIdProvider

open class XmlConfigurationDataProvider(
    private val resources: Resources,
    private val resourceIdProvider: StringResourceIdProvider,
) : ConfigurationDataProvider {
    override fun getLocale(): Locale {
        val id = resourceIdProvider.getStringResourceId("payu_language")
        val code = if (id != 0) resources.getString(id) else java.util.Locale.getDefault().language
        return Locale.withLanguageCode(code)
    }
}
