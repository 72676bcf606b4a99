package app.flow

import analytics.event.GenericOnboardingChooseGenderEvent
import app.callbacks.AnalyticsTracker
import app.collections.CategoryType
import app.onboarding.login.OnboardingLoginStepScreen
import com.valvotra.modivoapp.feature.onboarding.loginStep.OnboardingLoginStepArgs

/**
 * Runs after the user selects a gender: saves it, tracks the choice,
 * completes onboarding and navigates to the login step.
 *
 * @param viewModel Used to save the selection and complete onboarding.
 * @param gender The gender chosen by the user.
 */
class OnboardingLoginNavigation(
    private val viewModel: OnboardingCategoryViewModel,
    private val gender: CategoryType,
) {
    /**
     * The order matters: the gender is saved and tracked before onboarding is marked complete, and
     * navigation runs last.
     */
    suspend fun invoke() {
        viewModel.saveMainCategory(gender = gender)
        AnalyticsTracker.track(
            GenericOnboardingChooseGenderEvent(
                label = AnalyticsTracker.genderLabel(gender),
            ),
        )
        viewModel.completeOnboarding()
        // The login step gets the chosen gender and the destination from the screen's original
        // args.
        viewModel.moduleNavigator.navigateTo(
            OnboardingLoginStepScreen.newInstance(
                OnboardingLoginStepArgs(
                    mainCategory = gender,
                    destination = viewModel.args.destination,
                ),
            ),
        )
    }
}
