package app.splash

import app.coroutine.BaseViewModel
import app.market.selection.RefreshSelectedMarketUseCase
import app.network.UpdateAppStatsHolder
import app.navigation.AppStoreNavigator
import app.context.NotificationsChecker
import app.auth2.IxleraSimpleAuthUseCase
import app.cookie.consent.GetCookieConsentValidityStatusUseCase
import app.navigation3.ValidCookieConsent
import app.deeplink4.DeepLinkResolver
import app.data.repository.AppearanceModePreference
import app.markets.DefaultClientCategoryRepository
import app.address.CustomDestination
import app.address.HomeDestination
import app.logging.LogDispatcher
import android.app.Activity
import android.content.Context
import app.listing.ListingUseCase
import app.di22.ModuleNavigator
import app.startup.SplashState
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepScope
import com.valvotra.modivoapp.component.appnavigator.OnboardingWelcomeArgs
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs
import coroutine.flow.SoftUpdateUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SplashViewModel(
    private val splashDataLoader: ListingUseCase,
    private val defaultClientCategoryRepository: DefaultClientCategoryRepository,
    private val appearanceModeRepository: AppearanceModePreference,
    private val moduleNavigator: ModuleNavigator,
    private val deeplinkManager: DeepLinkResolver,
    private val softUpdateUseCase: SoftUpdateUseCase,
    private val bumpAppLaunchCountUseCase: UpdateAppStatsHolder,
    private val initSelectedMarketUseCase: RefreshSelectedMarketUseCase,
    private val getCookieConsentValidityStatusUseCase: GetCookieConsentValidityStatusUseCase,
    private val appStoreNavigator: AppStoreNavigator,
    private val notificationsInfoProvider: NotificationsChecker,
    private val simpleAuthUseCase: IxleraSimpleAuthUseCase,
) : BaseViewModel() {

    /**
     * Must be assigned before navigateAfterSplash runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stepSource: CustomDestination

    val state = MutableStateFlow(SplashState(false))

    /** What SplashScreen collects. */
    val uiState = state.asStateFlow()

    /**
     * LoadSplashData starts the splash job; a failure in it is logged and the splash stays. The
     * soft update dialog's buttons open the store or go on to the destination.
     */
    fun onEvent(event: SplashEvent) {
        when (event) {
            is LoadSplashData -> launchCatching(
                block = { loadSplashData(event.context) },
                onError = { LogDispatcher.log(4, "Failed to load splash data", it) },
            )
            SplashEvent.UpdateClick -> appStoreNavigator.openAppStore()
            SplashEvent.CancelClick -> onSoftUpdateFinished(stepSource)
        }
    }

    /**
     * The start-up tasks run first (each one's failure is kept in its Result); the destination is
     * the deeplink that started the activity, else home. Onboarding is completed once a default
     * client category is stored, and the welcome page was shown once an appearance mode is.
     */
    private suspend fun loadSplashData(context: Context) {
        initSelectedMarket()
        checkSimpleAuth()
        bumpAppLaunchCount()
        stepSource = (context as? Activity)?.intent?.let(deeplinkManager::resolveDeepLink) ?: HomeDestination
        navigateAfterSplash(
            onboardingCompleted = defaultClientCategoryRepository.getDefaultClientCategoryMarket() != null,
            cookieConsentValid = isCookieConsentValid(),
            welcomePageShown = appearanceModeRepository.readValue() != null,
        )
    }

    /** The splash is replaced by the destination. */
    private fun onSoftUpdateFinished(destination: CustomDestination) {
        moduleNavigator.appNavigator.openDestinationReplacing(destination)
    }

    private suspend fun isCookieConsentValid() = getCookieConsentValidityStatusUseCase.execute() is ValidCookieConsent

    /**
     * runCatching turns a failure into a Result instead of throwing, so one failing startup task
     * does not stop the splash flow. The same applies to the two helpers below.
     */
    private suspend fun initSelectedMarket() = runCatching { initSelectedMarketUseCase.updateSelectedMarket() }

    private suspend fun checkSimpleAuth() = runCatching { simpleAuthUseCase.signInToIxleraSimpleAuth() }

    private suspend fun bumpAppLaunchCount() = runCatching { bumpAppLaunchCountUseCase.invoke() }

    private fun navigateAfterSplash(
        onboardingCompleted: Boolean,
        cookieConsentValid: Boolean,
        welcomePageShown: Boolean
    ) = with(stepSource) {
        // Branch order sets the priority: unfinished onboarding wins over an invalid cookie
        // consent, which wins over an unseen welcome page. Only one screen is opened per call, and
        // each one receives stepSource so the flow can continue to it afterwards.
        when {
            !onboardingCompleted -> {
                val args = SplashOnboardingArgs(destination = this)
                moduleNavigator.navigateTo(args)
            }

            // Runs only when onboarding is already completed, so the consent step is opened on its
            // own for a missing cookie consent.
            !cookieConsentValid -> {
                val args = OnboardingConsentStepArgs(
                    destination = this,
                    scope = OnboardingConsentStepScope.MissingCookieConsent(true)
                )
                moduleNavigator.navigateTo(args)
            }

            !welcomePageShown -> {
                val args = OnboardingWelcomeArgs(destination = this)
                moduleNavigator.navigateTo(args)
            }

            else -> {
                // Runs the soft update check and continues to the destination once it is done
                val onFinished = this@SplashViewModel::onSoftUpdateFinished
                // The destination is reached through onSuccess, or through onError if the soft
                // update check throws.
                launchCatching(
                    block = { softUpdateUseCase(this@with) },
                    onError = { onFinished(this@with) },
                    onSuccess = { onFinished(this@with) },
                )
            }
        }
    }
}
