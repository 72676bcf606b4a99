/*
 * Drives the screen where a user either enters an email or picks a social provider, then routes
 * them to registration, to a login-method screen, or straight through a social login. UI events
 * enter through handleIntent and update one MutableStateFlow of screen state, plus a separate
 * isLoading flag. The email path and signUpWithSocialAccount both ask the email resolver whether
 * an account exists and branch on its three result types. Social attempts are marked by
 * isSocialLoginButtonLoading and must be closed by one of the reset helpers, which also clear
 * isLoading. Successful social logins record analytics and cookie consent before handing off to
 * the post-login navigator.
 */
package app.forms

import account.signout.SignOutUseCase
import analytics.event.GenericAuthenticationChooseMethodEvent
import analytics.event.GenericLoginErrorEvent
import analytics.event.GenericLoginEvent
import api.continuation.SsoLoginUseCase
import app.auth2.EmailResolver
import app.context.AppContextHolder
import app.coroutine.BaseViewModel
import app.data.repository.CookieConsentRepository
import app.filters.providerName
import app.locale2.InvalidateAppLanguageUseCase
import app.measure.LabelFactory
import app.passwordvalidation.LoginIntentHandler
import app.passwordvalidation.PostLoginNavigator
import app.register.screen.RegisterScreen
import app.signin.SocialLoginManager
import app.ui.apperror.toSnackbarEntityDefault
import app.user.Email
import app.user.SocialLoginToken
import app.user.SocialProvider
import login2.AccountDoesNotExistResult
import authresult.AccountExistsResult
import authresult.AccountResolutionFailure
import authresult.LoginSuccess
import login2.PasswordFormFailure
import login2.SnackbarFailure
import button.ButtonState
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.feature.signup.register.RegisterArgs
import com.valvotra.modivoapp.feature.signup.register.RegisterSocialArgs
import com.valvotra.thesign.resources.Label
import errormapping.toAppError
import errors.AppErrorSessionExpired
import inputstyle.PasswordInputStyle
import kotlinx.coroutines.flow.MutableStateFlow
import app.di22.ModuleNavigator
import platform.AppContextWrapper
import pl.jaltavik.eobuwieapp.R
import snackbar.toSnackbarStateWithActionDefault
import analytics.tracking.AnalyticsTracker

class LoginOrRegisterChooserViewModel(
    invalidateAppLanguageUseCase: InvalidateAppLanguageUseCase,
    private val appContextWrapper: AppContextWrapper,
    private val checkAccountForSignupUseCase: EmailResolver,
    private val socialLoginUseCase: SsoLoginUseCase,
    private val signOutOnlineUseCase: SignOutUseCase,
    private val cookieConsentRepository: CookieConsentRepository,
    private val moduleNavigator: ModuleNavigator,
    appInfoProvider: AppContextHolder,
    private val args: LoginOrRegisterChooserArgs,
    private val jalreNoLoginSuccessInterceptor: PostLoginNavigator,
) : BaseViewModel(), LoginIntentHandler {
    /**
     * Starts from the ZERO state with a snackbar built from args.appError: a session-expired error
     * keeps its text but loses the snackbar action, no error gives no snackbar, and any other
     * error uses the default snackbar.
     */
    val state = MutableStateFlow(
        LoginOrRegisterChooseScreenState.ZERO.copy(
            errorSnackbarState = when (val appError = args.appError) {
                is AppErrorSessionExpired -> appError.toSnackbarEntityDefault().let { snackbar ->
                    snackbar.copy(content = snackbar.content.copy(action = null))
                }

                null -> null
                else -> appError.toSnackbarEntityDefault()
            }
        )
    )
    /**
     * Shared by the email check and the social flows, so each flow that sets it to true must lead
     * to a path that sets it back to false.
     */
    val isLoading = MutableStateFlow(false)

    /**
     * Is given this view model, which implements LoginIntentHandler, and must be released through
     * dispose in onCleared.
     */
    private val languageHelper = SocialLoginManager(
        appContextWrapper,
        invalidateAppLanguageUseCase,
        this,
        appInfoProvider,
    )

    override fun onCleared() {
        languageHelper.dispose()
    }

    /**
     * Back navigation is handed to the post-login navigator's pending handling, not to the screen
     * navigator.
     */
    override fun onNavigationBack() {
        jalreNoLoginSuccessInterceptor.navigatePending()
    }

    @Suppress("SuspendFunctionOnCoroutineScope")
    fun handleIntent(intent: UiEvent) {
        when (intent) {
            is OnEmailInputTextChanged -> state.value = state.value.copy(
                emailInputText = intent.inputText,
                emailInputStyle = PasswordInputStyle.BASE,
                emailInputErrorText = null
            )

            is OnEmailInputFocusChanged -> {
                // Focusing the field sets the button ACTIVE again, which is the only step in this
                // method that undoes the DISABLED state left by a blank or rejected email.
                if (intent.isFocused) {
                    state.value = state.value.copy(
                        emailInputStyle = PasswordInputStyle.FOCUS,
                        submitEmailButtonState = ButtonState.ACTIVE,
                    )
                } else {
                    state.value = state.value.copy(
                        emailInputStyle = PasswordInputStyle.BASE
                    )
                }
            }

            is OnSocialLoginButtonClick -> {
                // A non-null provider means a social attempt is already running, so repeated taps
                // are ignored until a reset helper sets it back to null.
                if (state.value.isSocialLoginButtonLoading != null) return
                state.value = state.value.copy(
                    emailInputStyle = PasswordInputStyle.DISABLED,
                    submitEmailButtonState = ButtonState.DISABLED,
                    isSocialLoginButtonLoading = intent.socialLoginType
                )
                // isLoading is raised here by hand, not through launchWithLoading, so every social-login
                // exit path must lower it itself.
                isLoading.value = true
                // The provider name is recorded as the chosen method before any provider call is
                // made, so it is tracked even if the attempt is later cancelled.
                track(GenericAuthenticationChooseMethodEvent(intent.socialLoginType.providerName()))
                when (intent.socialLoginType) {
                    SocialProvider.GOOGLE -> {
                        languageHelper.launchGoogleSignIn()
                    }

                    SocialProvider.FACEBOOK -> {
                        languageHelper.logOut()
                    }
                }
            }

            is SnackbarDismissed -> state.value = state.value.copy(
                errorSnackbarState = null
            )

            is AdditionalPriceDataViewEntity -> {
                // Uses the caller's custom back destination when the args carry one, and otherwise
                // pops the screen navigator.
                args.customBackDestination?.let(moduleNavigator::navigateToDestination)
                    ?: moduleNavigator.screenNavigator.navigateBack()
            }


            is KeyboardActionGo -> {
                val inputEmail = state.value.emailInputText.trim()
                if (inputEmail.isBlank()) {
                    state.value = state.value.copy(
                        emailInputStyle = PasswordInputStyle.ERROR,
                        emailInputErrorText = Label.fromRes(R.string.common_error_required_field),
                        submitEmailButtonState = ButtonState.DISABLED
                    )
                    return
                }
                state.value = state.value.copy(
                    emailInputStyle = PasswordInputStyle.BASE,
                    submitEmailButtonState = ButtonState.LOADING
                )
                // launchWithLoading drives isLoading for this call, and any thrown error goes to
                // handleError, which re-enables the button.
                launchWithLoading(onError = ::handleError, loadingState = isLoading, block = {
                    val checkUserResult = checkAccountForSignupUseCase.invoke(inputEmail)
                    when (checkUserResult) {
                        is AccountDoesNotExistResult -> {
                            // An unknown email goes to plain email registration, so all social
                            // fields in RegisterSocialArgs are null.
                            navigateToRegister(
                                inputEmail,
                                checkUserResult,
                                RegisterSocialArgs(
                                    id = null,
                                    types = null,
                                    token = null
                                )
                            )
                        }

                        is AccountExistsResult -> {
                            // The button is reset before navigating so the form is usable again
                            // when the user comes back to this screen.
                            resetLoadingState()
                            moduleNavigator.navigateTo(
                                KeepInformationPopUpDeclaration,
                                LoginWithTypeArgs(
                                    email = inputEmail,
                                    loginTypes = checkUserResult.types as ArrayList<LoginType>,
                                    postLoginDestination = args.postLoginDestination
                                )
                            )
                        }

                        is AccountResolutionFailure -> {
                            // The resolver's message is shown under the field and the button is
                            // disabled. Typing clears the error text but leaves the button
                            // disabled until the field is focused again.
                            showEmailInputError(checkUserResult.errorMessage)
                        }
                    }
                })
            }
        }
    }

    /**
     * Restores idle controls and also drops any shown snackbar. It does not touch isLoading.
     */
    private fun resetLoadingState() {
        state.value = state.value.copy(
            emailInputStyle = PasswordInputStyle.BASE,
            submitEmailButtonState = ButtonState.ACTIVE,
            isSocialLoginButtonLoading = null,
            errorSnackbarState = null
        )
    }

    private fun showEmailInputError(errorMessage: String) {
        state.value = state.value.copy(
            emailInputStyle = PasswordInputStyle.ERROR,
            emailInputErrorText = LabelFactory.fromString(errorMessage),
            submitEmailButtonState = ButtonState.DISABLED
        )
    }

    /**
     * Resets the form, then opens registration with the email wrapped as Email, the resolver's
     * agreement details and the caller's postLoginDestination passed through.
     */
    private fun navigateToRegister(
        inputEmail: String,
        checkUserResult: AccountDoesNotExistResult,
        socialProviderRegisterArg: RegisterSocialArgs
    ) {
        resetLoadingState()
        moduleNavigator.navigateTo(
            RegisterScreen,
            RegisterArgs(
                email = Email(inputEmail),
                agreementDetails = checkUserResult.agreementDetails,
                registerSocialArgs = socialProviderRegisterArg,
                postLoginDestination = args.postLoginDestination
            )
        )
    }

    /**
     * Runs the same account check for an email that came from a social provider. A new account
     * goes to registration with the token, the email used as id, and the provider. An existing
     * account logs in straight away. A resolution failure is shown as a snackbar, not as a field
     * error.
     */
    fun signUpWithSocialAccount(
        token: String,
        email: String,
        type: SocialProvider
    ) {
        launchWithLoading(onError = { throwable -> handleError(throwable) }, loadingState = isLoading, block = {
            checkAccountForSignupUseCase.invoke(email).let { result ->
                when (result) {
                    is AccountDoesNotExistResult -> navigateToRegister(
                        email,
                        result,
                        RegisterSocialArgs(
                            token = SocialLoginToken(token),
                            id = email,
                            types = type,
                        )
                    )

                    is AccountExistsResult -> executeSocialLogin(
                        email = Email(email),
                        token = SocialLoginToken(token),
                        type = type
                    )

                    is AccountResolutionFailure -> showErrorState(result.errorMessage)
                }
            }
        })
    }

    private suspend fun executeSocialLogin(
        email: Email,
        token: SocialLoginToken,
        type: SocialProvider
    ) {
        // Runs inside the launchWithLoading started by signUpWithSocialAccount, so an exception here also
        // lands in handleError.
        val resultEvent = socialLoginUseCase.invoke(
            email = email,
            token = token,
            type = type
        )
        // A PasswordFormFailure is turned into a SnackbarFailure carrying its password error
        // message, so both failure kinds reach the user the same way.
        when (resultEvent) {
            is LoginSuccess -> completeSocialLogin(type)
            is PasswordFormFailure -> handleLoginSuccess(
                type,
                SnackbarFailure(resultEvent.passwordErrorMessage)
            )

            is SnackbarFailure -> handleLoginSuccess(type, resultEvent)
        }
    }

    /**
     * Maps any thrown error through toAppError into the default snackbar. Clearing
     * isSocialLoginButtonLoading lets a new social attempt start after a failure.
     */
    private fun handleError(throwable: Throwable) {
        state.value = state.value.copy(
            emailInputStyle = PasswordInputStyle.BASE,
            submitEmailButtonState = ButtonState.ACTIVE,
            isSocialLoginButtonLoading = null,
            errorSnackbarState = throwable.toAppError().toSnackbarEntityDefault()
        )
    }

    /**
     * Handles a failed social login: records a login-error event with the message and provider
     * name, shows the message as a snackbar with an action, and lowers isLoading itself because
     * the social path raised it by hand.
     */
    private fun handleLoginSuccess(type: SocialProvider, resultEvent: SnackbarFailure) {
        type.providerName().let {
            track(GenericLoginErrorEvent(resultEvent.message, it))
        }
        state.value = state.value.copy(
            emailInputStyle = PasswordInputStyle.BASE,
            submitEmailButtonState = ButtonState.ACTIVE,
            isSocialLoginButtonLoading = null,
            errorSnackbarState = LabelFactory.fromString(resultEvent.message)
                .toSnackbarStateWithActionDefault()
        )
        isLoading.value = false
    }

    /**
     * Puts the controls back to idle and lowers isLoading without showing any snackbar, so a
     * cancelled provider dialog leaves no error behind.
     */
    fun onSocialLoginCancelled() {
        state.value = state.value.copy(
            emailInputStyle = PasswordInputStyle.BASE,
            submitEmailButtonState = ButtonState.ACTIVE,
            isSocialLoginButtonLoading = null,
        )
        isLoading.value = false
    }

    /**
     * Does the same reset as a failed social login but records no analytics event. It is public,
     * so it can be called from outside this class as well as from the account-check branch.
     */
    fun showErrorState(errorMessage: String) {
        state.value = state.value.copy(
            emailInputStyle = PasswordInputStyle.BASE,
            submitEmailButtonState = ButtonState.ACTIVE,
            isSocialLoginButtonLoading = null,
            errorSnackbarState = LabelFactory.fromString(errorMessage)
                .toSnackbarStateWithActionDefault()
        )
        isLoading.value = false
    }

    /**
     * The order matters: analytics and consent come first, then the controls and isLoading are
     * reset, and the navigator runs last, so the screen is idle before it is left.
     */
    private suspend fun completeSocialLogin(type: SocialProvider) {
        trackCookieConsent(type)
        state.value = state.value.copy(
            emailInputStyle = PasswordInputStyle.BASE,
            submitEmailButtonState = ButtonState.ACTIVE,
            isSocialLoginButtonLoading = null,
        )
        isLoading.value = false
        jalreNoLoginSuccessInterceptor.handleDestination(args.postLoginDestination)
    }

    /**
     * A login event is recorded for every call. Consent is reported as granted or denied only when
     * the repository returns a record; a null record sends neither call.
     */
    private suspend fun trackCookieConsent(type: SocialProvider) {
        track(GenericLoginEvent(type.providerName()))
        val consent = cookieConsentRepository.getConsent()
        consent?.let {
            if (it.granted)
                AnalyticsTracker.trackConsentGranted()
            else
                AnalyticsTracker.trackConsentDenied()
        }
    }

}
