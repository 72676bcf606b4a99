/*
 * Fetches the app configuration and the account menu page, each through a GET with no parameters
 * that the converter maps to its response model.
 */
package app.network.api

import com.valvotra.api.model.APIAccountMenuPageResponse
import com.valvotra.api.model.APIAppConfigResponse
import retrofit2.http.GET

interface AppConfigApi {

    @GET("/api/account-menu-page")
    suspend fun getAccountMenuPage(): APIAccountMenuPageResponse

    @GET("/api/app-config")
    suspend fun getAppConfig(): APIAppConfigResponse
}
