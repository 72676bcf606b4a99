/*
 * Checks the email returned by a social sign-in: an existing account is logged in with the social
 * token, a rejected email shows an error, and an unknown email starts registration carrying the
 * token and provider.
 */
package app.forms

import app.user.Email
import app.user.SocialLoginToken
import app.user.SocialProvider
import com.valvotra.modivoapp.feature.signup.register.RegisterSocialArgs
import login2.AccountDoesNotExistResult
import login2.EmailFormErrorResult
import app.account.ExistingAccountResult

internal suspend fun LoginOrRegisterChooserViewModel.socialRegister(
    email: String,
    socialToken: String,
    loadingState: SocialProvider?,
) {
    when (val result = checkAccountForSignupUseCase.resolveEmail(email)) {
        is ExistingAccountResult -> {
            // loadingState is the same provider value that the register branch passes as
            // RegisterSocialArgs.provider.
            executeSocialLogin(
                email = Email(value = email),
                socialToken = SocialLoginToken(value = socialToken),
                loadingState = loadingState,
            )
        }

        is EmailFormErrorResult -> {
            showErrorState(
                text = result.emailErrorMessage,
            )
        }

        is AccountDoesNotExistResult -> navigateToRegister(
            email = email,
            accountResultState = result,
            social = RegisterSocialArgs(
                token = SocialLoginToken(value = socialToken),
                provider = loadingState,
            ),
        )
    }
}
