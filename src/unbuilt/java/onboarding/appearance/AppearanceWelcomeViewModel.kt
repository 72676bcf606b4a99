package onboarding.appearance

import androidx.lifecycle.viewModelScope
import analytics.event.GenericChooseModeEvent
import app.analytics4.AnalyticsTracker
import app.appearance.AddressEvent
import app.appearance.AppearanceModeHolder
import app.core2.AppActivityNavigator
import app.coroutine.BaseViewModel
import com.valvotra.modivoapp.component.appnavigator.OnboardingWelcomeArgs
import kotlinx.coroutines.launch

class AppearanceWelcomeViewModel(
    val args: OnboardingWelcomeArgs,
    val moduleNavigator: AppActivityNavigator,
    private val updateAppearanceModeUseCase: AppearanceModeHolder,
) : BaseViewModel() {

    /**
     * The choice is tracked first, then stored, then the app navigates away; all three run in one
     * coroutine in that order.
     */
    fun onContinue(action: SelectAppearanceMode) {
        val appearanceMode = action.appearanceMode
        viewModelScope.launch {
            // Mode name as reported to analytics
            val modeName = when (appearanceMode) {
                AddressEvent.Light -> "Light"
                AddressEvent.Dark -> "Dark"
                AddressEvent.Device -> "Device"
            }
            AnalyticsTracker.track(GenericChooseModeEvent(modeName))
            updateAppearanceModeUseCase(appearanceMode)
            // Navigation only happens after the mode is stored, so the next screen opens with the
            // chosen appearance.
            moduleNavigator.appNavigator.navigate(args.destination)
        }
    }
}
