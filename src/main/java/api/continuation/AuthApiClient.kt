/*
 * Wraps the remote authentication and user services for the rest of the app. Each suspend method
 * builds an API request from domain values, awaits the call and maps the response back to a domain
 * model. Sign-in, registration and account checks go through apiAuthService.api(), while user and
 * agreement lookups go through apiUserService.userApi. The class holds no mutable state of its
 * own.
 */
package api.continuation

import app.actions3.toAgreementModel
import app.agreementinput.toApiAgreement
import agreements.Agreement as AgreementModel
import auth.AuthProvider
import app.apiservice.Gateway
import app.authmapping.accountExists
import app.authmapping.toCredentialSession
import app.authmapping.toRegistrationSession
import app.authmapping.toUserModel
import login2.UserCredentials
import app.net.toApiSsoToken
import app.user.AcceptedAgreementId
import app.user.Email
import app.user.Password
import app.user.SocialLoginToken
import app.user.SocialProvider
import com.valvotra.api.model.APIAccountExistsRequest
import com.valvotra.api.model.APIAgreementViewType
import com.valvotra.api.model.APIEmail
import com.valvotra.api.model.APILoginRequest
import com.valvotra.api.model.APILoginSSOTokenRequest
import com.valvotra.api.model.APIRegistrationRequest
import com.valvotra.api.model.APIRegistrationSsoRequest
import com.valvotra.api.model.APISsoType
import util.filter.toApiPassword

class AuthApiClient(
    val apiAuthService: AuthProvider,
    private val apiUserService: Gateway,
) {

    /**
     * The response is turned into UserCredentials by toCredentialSession, the same mapping
     * loginWithSso uses; nothing is caught here, so failures from the call reach the caller
     * unchanged.
     */
    suspend fun loginWithPassword(email: Email, password: Password): UserCredentials {
        return apiAuthService.api().login(
            APILoginRequest(
                email.value,
                password.toApiPassword(),
                null,
            ),
        ).toCredentialSession()
    }

    /**
     * The provider is converted by name, so APISsoType.valueOf needs a constant spelled exactly
     * like the SocialProvider constant and throws IllegalArgumentException when there is none.
     */
    suspend fun loginWithSso(
        email: Email,
        socialLoginToken: SocialLoginToken,
        socialProvider: SocialProvider,
    ): UserCredentials = apiAuthService.api().loginSso(
        APILoginSSOTokenRequest(
            APIEmail(email.value),
            socialLoginToken.toApiSsoToken(),
            APISsoType.valueOf(socialProvider.name),
            null,
        ),
    ).toCredentialSession()

    /**
     * Registration responses are mapped with toRegistrationSession rather than
     * toCredentialSession; each accepted agreement id is converted one by one, so an empty list
     * sends an empty agreement list.
     */
    suspend fun registerWithPassword(
        email: Email,
        password: Password,
        agreements: List<AcceptedAgreementId>,
    ): UserCredentials = apiAuthService.api().register(
        APIRegistrationRequest(
            null,
            null,
            email.value,
            password.toApiPassword(),
            agreements.map(AcceptedAgreementId::toApiAgreement),
            null,
        ),
    ).toRegistrationSession()

    /**
     * Uses the same name-based provider mapping as loginWithSso, but this request takes the token
     * first and the email third.
     */
    suspend fun registerWithSso(
        email: Email,
        socialLoginToken: SocialLoginToken,
        socialProvider: SocialProvider,
        agreements: List<AcceptedAgreementId>,
    ): UserCredentials = apiAuthService.api().registerSso(
        APIRegistrationSsoRequest(
            socialLoginToken.toApiSsoToken(),
            APISsoType.valueOf(socialProvider.name),
            APIEmail(email.value),
            agreements.map(AcceptedAgreementId::toApiAgreement),
            null,
        ),
    ).toRegistrationSession()

    /**
     * Takes a raw String rather than Email, wraps it straight into APIEmail and reduces the
     * response to whatever accountExists yields.
     */
    suspend fun checkAccountExists(email: String) =
        apiAuthService.api().checkAccountExists(
            APIAccountExistsRequest(
                APIEmail(email),
            ),
        ).accountExists()

    /**
     * Reads the service from apiUserService.userApi rather than from apiAuthService.
     */
    suspend fun getUser() = apiUserService.userApi.value.getUser().toUserModel()

    /**
     * Asks only for the customer-registration view; agreements whose mapping yields null are
     * dropped, so three fetched with one unmappable gives two.
     */
    suspend fun getCustomerRegistrationAgreements(): List<AgreementModel> =
        apiUserService.userApi.value.getAgreements(APIAgreementViewType.CUSTOMER_REGISTRATION).mapNotNull {
            it.toAgreementModel()
        }
}
