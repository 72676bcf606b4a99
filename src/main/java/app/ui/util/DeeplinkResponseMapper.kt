package app.ui.util

import app.address.Deeplink
import app.deeplink.DeeplinkResponse
import com.valvotra.api.model.APIDeeplinkResponse

/** The server's answer for a raw link, as the app's deeplink. */
fun APIDeeplinkResponse.mapDeeplinkResponse(): DeeplinkResponse = DeeplinkResponse(Deeplink(deeplink.value))
