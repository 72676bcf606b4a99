// Stand-in for the PayU payment SDK's string resource lookup (not served here): finds a string
// resource of the app by name.
package com.payu.android.front.sdk.payment_library_core_android.configuration.resource

import android.content.Context

open class StringResourceIdProvider(private val context: Context) {
    open fun getStringResourceId(name: String): Int =
        context.resources.getIdentifier(name, "string", context.packageName)
}
