package app.network.api

import com.valvotra.api.model.APIAgreementDetails
import com.valvotra.api.model.APIAgreementViewType
import com.valvotra.api.model.APIUser
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service for the signed-in user's data; the user is identified by the authorization
 * header the BFF client adds, so the calls take no user id.
 */
interface UserApi {

    @GET("/api/users/me")
    suspend fun getUser(): APIUser

    @GET("/api/users/agreements")
    suspend fun getAgreements(@Query("viewType") viewType: APIAgreementViewType): List<APIAgreementDetails>
}
