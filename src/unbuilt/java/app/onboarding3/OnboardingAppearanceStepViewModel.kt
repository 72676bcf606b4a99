/*
 * Handles the appearance step of onboarding: it saves the mode the user picks and then opens the
 * country step. Shared onboarding intents are unwrapped and forwarded to the handleIntent overload
 * that takes the inner intent. The state starts fixed at the app appearance step.
 */
package app.onboarding3

import androidx.lifecycle.viewModelScope
import app.appearance.AppearanceModeHolder
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import app.core2.AppActivityNavigator
import app.core2.NavigationOptions
import app.markets.SelectedMarketRepository
import app.onboarding4.OnboardingScreenState
import app.onboarding4.OnboardingStep
import app.onboarding4.StatefulViewModel
import com.valvotra.modivoapp.component.appnavigator.OnboardingAppearanceStepArgs
import kotlinx.coroutines.launch

class OnboardingAppearanceStepViewModel(
    private val args: OnboardingAppearanceStepArgs,
    private val moduleNavigator: AppActivityNavigator,
    private val updateAppearanceModeUseCase: AppearanceModeHolder,
    selectedMarketRepository: SelectedMarketRepository
) : StatefulViewModel<OnboardingAppearanceStepAction, OnboardingScreenState>(
    initialState = OnboardingScreenState(step = OnboardingStep.APP_APPEARANCE_STEP),
    navigator = moduleNavigator,
    selectedMarketRepository = selectedMarketRepository
) {
    fun handleIntent(intent: OnboardingAppearanceStepAction) {
        when (intent) {
            is OnboardingAppearanceStepAction.OnboardingCall -> handleIntent(intent.intent)
            is OnboardingAppearanceStepAction.OnSelectAppearanceMode ->
                viewModelScope.launch { saveAppearanceAndNavigate(intent.appearanceMode) }
        }
    }

    /**
     * Runs in viewModelScope, and navigation waits until the mode is saved. If saving throws, the
     * country step is not opened.
     */
    private suspend fun saveAppearanceAndNavigate(appearanceMode: AppearanceMode) {
        updateAppearanceModeUseCase.invoke(appearanceMode)
        // The entry points from args are passed on unchanged, with replace set to true and no
        // extra navigation options.
        moduleNavigator.onboardingCountryStep(
            appEntryPoint = args.appEntryPoint,
            entryPoint = args.entryPoint,
            replace = true,
            options = NavigationOptions.none()
        )
    }
}
