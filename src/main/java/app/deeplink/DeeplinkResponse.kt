/*
 * Wraps a single Deeplink as a response value with data-class equality.
 */
package app.deeplink

import app.address.Deeplink

data class DeeplinkResponse(
    val deeplink: Deeplink,
)
