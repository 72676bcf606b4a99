package app.network.api

import com.valvotra.api.model.APIAgreementDetails
import com.valvotra.api.model.APIAgreementViewType
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service for the agreements a screen shows (the view type picks the screen). Its path is
 * the plainest one beside the users' API.
 */
interface AgreementsApi {

    @GET("/api/users/agreements")
    suspend fun getUserAgreements(@Query("viewType") viewType: APIAgreementViewType): List<APIAgreementDetails>
}
