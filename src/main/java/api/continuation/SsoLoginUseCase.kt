/*
 * Signs a user in with a social token by asking AuthApiClient for credentials and then passing
 * them, with the email, to SimpleAuthLogin. It returns SsoLoginSuccess, or a mapped login failure
 * when one exists.
 */
package api.continuation

import app.auth2.SimpleAuthLogin
import app.loginerror.toLoginFailure
import app.user.Email
import app.user.SocialLoginToken
import app.user.SocialProvider
import loginresult.LoginSuccess as SsoLoginSuccess

class SsoLoginUseCase(
    private val network: AuthApiClient,
    private val handleSuccessfulUserSignupUseCase: SimpleAuthLogin,
) {

    suspend fun execute(
        email: Email,
        socialLoginToken: SocialLoginToken,
        socialProvider: SocialProvider,
    ): Any = runCatching {
        val credentials = network.loginWithSso(
            email = email,
            socialLoginToken = socialLoginToken,
            socialProvider = socialProvider,
        )
        // Runs only after the network login succeeds; an exception thrown here is caught and
        // mapped below as well.
        handleSuccessfulUserSignupUseCase.loginWithSimpleAuth(credentials, email)
        SsoLoginSuccess
    }.getOrElse { error ->
        // Errors without a known login failure mapping are rethrown.
        error.toLoginFailure() ?: throw error
    }
}
