/*
 * Acts on the appearance choice inside viewModelScope: it reports the mode name to analytics,
 * stores the mode through the holder, and then opens the destination carried in the screen args.
 * Tracking and saving both come before navigation.
 */
package onboarding.appearance

import androidx.lifecycle.viewModelScope
import analytics.event.GenericChooseModeEvent
import analytics.tracking.AnalyticsTracker
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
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

    fun onContinue(action: SelectAppearanceMode) {
        val appearanceMode = action.appearanceMode
        viewModelScope.launch {
            // Mode name as reported to analytics
            val modeName = when (appearanceMode) {
                AppearanceMode.LIGHT -> "Light"
                AppearanceMode.DARK -> "Dark"
                AppearanceMode.SYSTEM -> "Device"
            }
            AnalyticsTracker.track(GenericChooseModeEvent(modeName))
            updateAppearanceModeUseCase.updateAppearanceMode(appearanceMode)
            // Runs only after the update call has returned, so the next screen opens with the
            // chosen mode already stored.
            moduleNavigator.appNavigator.openCustomDestination(args.destination)
        }
    }
}
