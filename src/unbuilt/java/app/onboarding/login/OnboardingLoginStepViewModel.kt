/*
 * Handles intents from the onboarding login step. Shared onboarding intents go to the base
 * handler, while login and skip each track an analytics event and then navigate. The initial state
 * is one of four steps, and the gender argument decides whether it is the male or the female login
 * step.
 */
package app.onboarding.login

import analytics.event.GenericOnboardingLoginSignUpEvent
import analytics.event.GenericOnboardingLoginSignUpSkipEvent
import analytics.tracking.AnalyticsTracker
import app.category.CategoryType
import app.markets.SelectedMarketRepository
import app.onboarding.navigation.ModuleNavigator
import app.onboarding4.OnboardingScreenState
import app.onboarding4.OnboardingStep
import app.onboarding4.StatefulViewModel
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.modivoapp.feature.onboarding.loginStep.OnboardingLoginStepArgs

/**
 * Any gender other than CategoryType.MALE starts on LOGIN_STEP_FEMALE.
 */
class OnboardingLoginStepViewModel(
    selectedMarketRepository: SelectedMarketRepository,
    private val args: OnboardingLoginStepArgs,
    private val moduleNavigator: ModuleNavigator,
) : StatefulViewModel(
    initialState = OnboardingScreenState(
        step =
        if (args.gender == CategoryType.MALE) OnboardingStep.LOGIN_STEP_MALE else OnboardingStep.LOGIN_STEP_FEMALE,
        totalSteps = 4,
    ),
    moduleNavigator,
    selectedMarketRepository,
) {

    fun call(intent: OnboardingLoginStepIntent) {
        // The when covers OnboardingCall and the two intent objects.
        when (intent) {
            is OnboardingCall -> handleIntent(intent.intent)
            OnboardingLoginIntent -> {
                // The event is tracked before navigation is requested.
                AnalyticsTracker.track(GenericOnboardingLoginSignUpEvent())
                // A non-null destination becomes PostLoginDestination.Custom. A null one falls
                // back to Home, so login always has a place to land.
                val postLoginDestination = args.destination?.let { PostLoginDestination.Custom(it) } ?: PostLoginDestination.Home
                moduleNavigator.appNavigator.openLoginOrRegisterChooser(
                    LoginOrRegisterChooserArgs(
                        postLoginDestination = postLoginDestination,
                    ),
                )
            }

            OnboardingSkipIntent -> {
                AnalyticsTracker.track(GenericOnboardingLoginSignUpSkipEvent())
                // Unlike login, skip passes args.destination to the navigator unchanged, even when
                // it is null.
                moduleNavigator.appNavigator.openCustomDestination(args.destination)
            }
        }
    }
}
