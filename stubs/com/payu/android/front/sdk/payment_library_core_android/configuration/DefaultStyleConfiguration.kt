// Stand-in for the PayU payment SDK's style configuration (not served here): the theme and logo
// of the SDK's own screens, which an app overrides; 0 keeps the SDK's own.
package com.payu.android.front.sdk.payment_library_core_android.configuration

open class DefaultStyleConfiguration {
    open fun payuStyle(): Int = 0

    open fun payuLibraryIcon(): Int = 0
}
