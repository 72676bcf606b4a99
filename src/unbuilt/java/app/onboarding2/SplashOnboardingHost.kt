/*
 * Runs the splash-screen startup as a view model and picks the first screen. initializeOnboarding
 * fetches and saves the onboarding config, records the splash display performance event, and then
 * navigates. Any failure except cancellation is turned into a retry snackbar in errorState. The
 * route depends on several checks in turn. A server minimum version above this build forces an
 * update. Without that, a missing default client category market sends the user to full consent
 * onboarding. Otherwise the cookie consent status and the stored appearance mode choose between
 * the welcome screen, home, or a consent step for missing cookie consent. The destination uri from
 * args is passed along on every route.
 */
package app.onboarding2

import app.coroutine.BaseViewModel
import app.cookie.consent.GetCookieConsentValidityStatusUseCase
import app.config4.AppConfigUpdater
import app.data.repository.AppearanceModePreference
import app.error.toRetryState
import app.forceupdate.AndroidForceUpdateToMinVersion
import app.markets.DefaultClientCategoryRepository
import app.modulenavigator.ModuleNavigator
import app.navigation3.ValidCookieConsent
import app.snackbar.SnackbarState
import app.tracking.CheckoutTrackingRepository
import app.update2.AppUpdateConfig
import coroutine.flow.FeatureFlags
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepScope
import com.valvotra.modivoapp.component.appnavigator.OnboardingWelcomeArgs
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import logging.ErrorMapper
import update.status.UpdateStatus

class SplashOnboardingHost(
    private val args: SplashOnboardingArgs,
    private val moduleNavigator: ModuleNavigator,
    private val getAndSaveOnboardingDataUseCase: AppConfigUpdater,
    private val defaultClientCategoryRepository: DefaultClientCategoryRepository,
    private val appearanceModeRepository: AppearanceModePreference,
    private val getCookieConsentValidityStatusUseCase: GetCookieConsentValidityStatusUseCase,
    private val performanceService: CheckoutTrackingRepository,
    private val shouldForceAppUpdateUseCase: FeatureFlags,
) : BaseViewModel() {

    /**
     * Null means there is no error to show, and only reportError sets it.
     */
    val errorState = MutableStateFlow<SnackbarState?>(null)

    suspend fun initializeOnboarding() {
        // runCatching also catches CancellationException, so onFailure rethrows it to keep
        // coroutine cancellation working and reports only real failures.
        runCatching {
            val onboardingData = getAndSaveOnboardingDataUseCase.execute()
            // The display event is recorded only after the config fetch succeeds, so a failed
            // fetch leaves it unrecorded.
            performanceService.trackEvent(
                event = SplashAnalyticsEvents.splashScreenDisplayEvent,
            )
            navigateToNextScreen(onboardingData.appUpdateConfig)
        }
            .onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                reportError(throwable)
            }
    }

    private suspend fun isCookieConsentRequired(): Boolean {
        // Returns true only when the validity status is ValidCookieConsent.
        return getCookieConsentValidityStatusUseCase.execute() is ValidCookieConsent
    }

    private fun reportError(throwable: Throwable) {
        // The error is mapped by ErrorMapper and wrapped as a retry state, which replaces any
        // earlier error.
        errorState.value = ErrorMapper.map(throwable).toRetryState()
    }

    private suspend fun navigateToNextScreen(appUpdateConfig: AppUpdateConfig?) {
        val appLinkUri = args.destination
        // isAboveMin is false for a null config, a null version, or a version that does not parse
        // as an Int. For example, "50900032" forces the update, while "50900031" or "abc" does
        // not.
        if (appUpdateConfig != null && appUpdateConfig.androidForceUpdateToMinVersion.isAboveMin) {
            moduleNavigator.navigate(UpdateStatus.ForceUpdate, appLinkUri)
        } else {
            val defaultClientCategoryMarket = defaultClientCategoryRepository.getDefaultClientCategoryMarket()
            // With no default market stored, the user gets the full consent onboarding, whatever
            // the cookie or appearance state is.
            if (defaultClientCategoryMarket == null) {
                moduleNavigator.navigator.navigate(
                    OnboardingConsentStepArgs(
                        appLinkUri = appLinkUri,
                        scope = OnboardingConsentStepScope.FullOnboarding,
                    ),
                )
            } else if (isCookieConsentRequired()) {
                // A stored appearance mode means earlier onboarding was completed, so the user
                // goes home; a null value leads to the welcome screen.
                when (appearanceModeRepository.readValue()) {
                    null -> moduleNavigator.navigator.navigateToWelcome(
                        OnboardingWelcomeArgs(
                            appLinkUri = appLinkUri,
                        ),
                    )

                    else -> moduleNavigator.navigator.navigateToHome(appLinkUri)
                }
            } else {
                // The same appearance check decides here whether the consent step should skip
                // login and registration.
                val shouldSkipLoginRegister = appearanceModeRepository.readValue() != null

                moduleNavigator.navigator.navigate(
                    OnboardingConsentStepArgs(
                        appLinkUri = appLinkUri,
                        scope = OnboardingConsentStepScope.MissingCookieConsent(
                            shouldSkipLoginRegister = shouldSkipLoginRegister,
                        ),
                    ),
                )
            }
        }
    }

    // 50900031 is this build's version code
    private val AndroidForceUpdateToMinVersion?.isAboveMin: Boolean
        get() = this?.version?.toIntOrNull()
            ?.let { serverVersion -> serverVersion > 50900031 }
            ?: false
}
