/*
 * Resolves a deeplink string by reading the session observer's current deeplinkApi value on each
 * call, invoking it and mapping the reply.
 */
package app.deeplink2

import app.deeplink.DeeplinkResponse
import app.ui.util.mapDeeplinkResponse
import session.SessionObserver

class DeeplinkFetcher(private val deeplinkService: SessionObserver) {
  suspend fun resolveDeeplink(deeplink: String): DeeplinkResponse {
    val deeplinkApi = deeplinkService.deeplinkApi.value
    val response = deeplinkApi.resolveDeeplink(deeplink)
    return response.mapDeeplinkResponse()
  }
}
