/*
 * Handles the user's appearance choice in a fixed order: it logs the choice to analytics, saves
 * the mode through the step's repository, then replaces the current screen with the
 * gender-selection screen.
 */
package app.onboarding3

import analytics.event.GenericChooseModeEvent
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import com.valvotra.modivoapp.component.appnavigator.OnboardingCategoryStepArgs
import app.flow.OnboardingGenderSelectScreen
import analytics.tracking.AnalyticsTracker

internal class SaveAppearanceAndNavigate(
    private val appearanceMode: AppearanceMode,
    private val step: OnboardingAppearanceStepViewModel
) {
    suspend operator fun invoke() {
        AnalyticsTracker.track(
            GenericChooseModeEvent(
                when (appearanceMode) {
                    // The analytics labels differ from the enum names: SYSTEM is reported as
                    // Device.
                    AppearanceMode.SYSTEM -> "Device"
                    AppearanceMode.LIGHT -> "Light"
                    AppearanceMode.DARK -> "Dark"
                }
            )
        )
        step.updateAppearanceModeUseCase.appearanceModeRepository.save(appearanceMode)

        // The cookie consent and destination from this step's args are carried over unchanged to
        // the next screen.
        val nextScreenArgs = OnboardingCategoryStepArgs(
            step.args.cookieConsentToSave,
            step.args.destination
        )
        val screen = OnboardingGenderSelectScreen()
        screen.args = nextScreenArgs
        step.moduleNavigator.navigateReplacing(screen)
    }
}
