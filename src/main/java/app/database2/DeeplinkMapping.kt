/*
 * Wraps an API deeplink's value in the app's Deeplink model.
 */
package app.database2

import app.address.Deeplink
import com.valvotra.api.model.APIDeeplink

fun APIDeeplink.toDeeplinkModel(): Deeplink = Deeplink(value)
