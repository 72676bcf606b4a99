/*
 * Wraps the redirect value in a NullableString, puts it into a new CheckoutData with the
 * timestamp, and returns a new Settings in which that record replaces any earlier checkout data.
 */
package pl.jaltavik.data.proto

import pl.jaltavik.data.CheckoutData
import pl.jaltavik.data.NullableString
import pl.jaltavik.data.Settings

internal fun Settings.setCheckoutData(
    paymentRedirectValue: String,
    paymentRedirectTimestamp: Long
): Settings {
    val checkoutData = CheckoutData.newBuilder()
        .setPaymentRedirect(
            NullableString.newBuilder()
                .setValue(paymentRedirectValue)
                .build()
        )
        .setPaymentRedirectTimestamp(paymentRedirectTimestamp)
        .build()

    return toBuilder()
        .setCheckoutData(checkoutData)
        .build()
}
