/*
 * Resolves an entered email and routes the user to login when an account exists, to an inline
 * error when the email is rejected, or to registration otherwise.
 */
package app.forms

import app.user.Email
import com.valvotra.modivoapp.feature.signup.login.LoginArgs
import com.valvotra.modivoapp.feature.signup.register.RegisterSocialArgs
import login2.EmailFormErrorResult
import login2.AccountDoesNotExistResult
import app.account.ExistingAccountResult
import login.LoginScreen

internal suspend fun LoginOrRegisterChooserViewModel.emailLogin(
    email: String,
) {
    when (val result = checkAccountForSignupUseCase.resolveEmail(email)) {
        is ExistingAccountResult -> {
            // Only this branch resets loading here, before leaving for the login screen.
            resetLoadingState()

            LoginScreen.instance(
                LoginArgs(
                    email = Email(
                        value = email,
                    ),
                    postLoginDestination = args.postLoginDestination,
                ),
            ).let(moduleNavigator::navigateTo)
        }

        is EmailFormErrorResult -> {
            showErrorState(
                text = result.emailErrorMessage,
            )
        }

        is AccountDoesNotExistResult -> {
            // Null social args make this an email-only registration, unlike socialRegister, which
            // passes a token and provider.
            val socialArgs: RegisterSocialArgs? = null
            navigateToRegister(
                email = email,
                accountResultState = result,
                social = socialArgs,
            )
        }
    }
}
