/*
 * Fetches the onboarding content with one GET that has no parameters.
 */
package app.network.api

import com.valvotra.api.model.APIOnboardingResponse
import retrofit2.http.GET

interface OnboardingApi {

    @GET("/api/onboarding")
    suspend fun getOnboarding(): APIOnboardingResponse
}
