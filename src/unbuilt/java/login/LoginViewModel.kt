/*
 * Keeps the login screen state flow, seeded from the email in args, and exposes the use cases that
 * the action classes call directly. After a successful login, loginAndNavigate records the login
 * event and applies the stored cookie consent to analytics. It then hands the destination from
 * args to the post-login navigator, which navigatePending also forwards to.
 */
package login

import analytics.event.GenericLoginEvent
import appcontext.AppContextWrapper
import app.auth2.RequestPasswordResetUseCase
import app.auth2.SignUpUseCase
import com.valvotra.modivoapp.feature.signup.login.LoginArgs
import app.data.repository.CookieConsentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.passwordvalidation.LoginIntentHandler
import app.passwordvalidation.PostLoginNavigator
import app.di22.ModuleNavigator
import screenstate.initialLoginScreenState
import analytics.tracking.AnalyticsTracker
import app.coroutine.BaseViewModel

class LoginViewModel(
    private val appContextWrapper: AppContextWrapper,
    val loginUseCase: SignUpUseCase,
    val requestPasswordResetUseCase: RequestPasswordResetUseCase,
    private val cookieConsentRepository: CookieConsentRepository,
    private val moduleNavigator: ModuleNavigator,
    val args: LoginArgs,
    private val jalreNoLoginSuccessInterceptor: PostLoginNavigator,
): BaseViewModel(), LoginIntentHandler {

    /**
     * Public and mutable, so action classes write copies of the state straight into it.
     */
    val state = MutableStateFlow(initialLoginScreenState(args.email.value))

    val isLoading = MutableStateFlow(false)

    override fun navigatePending() {
        jalreNoLoginSuccessInterceptor.navigatePending()
    }

    suspend fun loginAndNavigate() {
        // Tracking is switched on or off before navigation starts.
        trackCookieConsent()
        val postLoginDestination = args.postLoginDestination
        jalreNoLoginSuccessInterceptor.handleDestination(postLoginDestination)
    }

    private suspend fun trackCookieConsent() {
        AnalyticsTracker.track(GenericLoginEvent("email"))

        // Consent is read on the repository's own dispatcher, and a null result leaves the
        // tracking setting as it was.
        withContext(cookieConsentRepository.dispatcher) {
            cookieConsentRepository.getConsent()
        }?.let { cookieConsentSuccess ->
            when (cookieConsentSuccess.accepted) {
                true -> AnalyticsTracker.enableTracking()
                false -> AnalyticsTracker.disableTracking()
            }

        }
    }


}
