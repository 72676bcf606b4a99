/*
 * Sends a raw link as a URL-encoded query parameter and returns the server's resolution of it.
 */
package app.network.api

import com.valvotra.api.model.APIDeeplinkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface DeeplinkApi {

    @GET("/api/deeplink")
    suspend fun resolveDeeplink(@Query("rawLink") rawLink: String): APIDeeplinkResponse
}
