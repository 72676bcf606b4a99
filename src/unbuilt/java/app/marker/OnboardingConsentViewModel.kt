/*
 * Holds the consent step's screen state and turns its intents into analytics and navigation. The
 * initial state depends on the scope in the args. The accept and link intents act only when that
 * state has a selected market. In full onboarding, accepting moves on to the appearance step with
 * the default consent. In the missing-cookie-consent scope, accepting saves that consent and
 * leaves through ConsentStepCompletion.
 */
package app.marker

import androidx.lifecycle.viewModelScope
import analytics.event.GenericPrivacySettingsAllow
import analytics.event.GenericPrivacySettingsPrivacyPolicy
import app.product.ScreenName
import com.valvotra.modivoapp.component.appnavigator.BravoLorScreenArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingAppearanceStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepScope
import fb.ViewRegistryUtils
import kotlinx.coroutines.launch
import app.logging.LogDispatcher
import app.markets.SelectedMarketRepository
import app.core2.AppActivityNavigator
import app.onboarding3.AppearanceStepFragment
import v00.ConsentResultValues
import app.onboarding4.OnboardingScreenState
import app.onboarding4.OnboardingStates
import app.onboarding4.OnboardingStep
import app.onboarding4.OnboardingTransitionState
import app.onboarding4.StatefulViewModel
import app.data.repository.CookieConsentRepository
import yz.AnalyticsTracker

internal class OnboardingConsentViewModel(
    selectedMarketRepository: SelectedMarketRepository,
    val args: OnboardingConsentStepArgs,
    val cookieConsentRepository: CookieConsentRepository,
    val moduleNavigator: AppActivityNavigator
) : StatefulViewModel<OnboardingScreenState>(
    OnboardingScreenState(
        expandedState = when (args.scope) {
            is OnboardingConsentStepScope.FullOnboarding -> OnboardingStates.expandedState
            is OnboardingConsentStepScope.MissingCookieConsent -> OnboardingTransitionState()
        },
        shorterContentStep = if (args.scope is OnboardingConsentStepScope.FullOnboarding) 1 else null,
        lastStep = OnboardingStep.CONSENTS_STEP
    ), moduleNavigator, selectedMarketRepository
) {
    // Reloads data, then records the first view of the privacy settings screen.
    override fun onRefresh() {
        loadData()
        ViewRegistryUtils.trackFirstScreenView(ScreenName.PrivacySettingsGdpr)
    }

    fun call(intent: OnboardingConsentStepIntent) {
        when (intent) {
            is OnboardingCall -> handleIntent(intent.intent)

            // Accept is ignored with an error log when no market is selected. Otherwise it is
            // tracked and then routed by scope.
            AdditionalPriceDataViewEntity ->
                if (isMarketSelected()) {
                    AnalyticsTracker.track(GenericPrivacySettingsAllow())

                    when (val scope = args.scope) {
                        is OnboardingConsentStepScope.FullOnboarding -> {
                            // Gives the appearance step the default consent as its result,
                            // together with the original destination.
                            moduleNavigator.navigateTo(
                                AppearanceStepFragment().apply {
                                    this.args = OnboardingAppearanceStepArgs(
                                        result = ConsentResultValues.defaultConsent,
                                        destination = this@OnboardingConsentViewModel.args.destination
                                    )
                                }
                            )
                        }

                        is OnboardingConsentStepScope.MissingCookieConsent -> {
                            // When this is true, ConsentStepCompletion goes straight to the
                            // destination and skips the welcome screen.
                            val missingCookieConsent = scope.isAppearanceSelected
                            // Launched in viewModelScope because saving the consent suspends, and
                            // the job is cancelled if the view model is cleared.
                            viewModelScope.launch {
                                ConsentStepCompletion(
                                    viewModel = this@OnboardingConsentViewModel,
                                    missingCookieConsent = missingCookieConsent
                                )
                            }
                        }
                    }
                }

            is OnLinkClick -> if (isMarketSelected()) {
                // Runs only when a market is selected, and tracks the privacy-policy event before
                // opening the URL.
                AnalyticsTracker.track(GenericPrivacySettingsPrivacyPolicy())

                moduleNavigator.openUrl(intent.url)
            }

            // Opens BravoLor with the destination and scope unchanged. Unlike the other intents,
            // this one has no market check.
            CmsMenuListItem -> moduleNavigator.openBravoLor(
                BravoLorScreenArgs.Onboarding(
                    destination = args.destination,
                    scope = args.scope
                )
            )
        }
    }

    fun isMarketSelected(): Boolean {
        // Reads the current state value, so the result depends on the last market loaded into the
        // state.
        val marketSelected = screenState.value.selectedMarket != null
        if (!marketSelected) {
            LogDispatcher.e("Market not found")
        }
        return marketSelected
    }
}
