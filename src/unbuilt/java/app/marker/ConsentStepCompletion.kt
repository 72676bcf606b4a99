package app.marker

import com.valvotra.modivoapp.component.appnavigator.OnboardingWelcomeArgs
import v00.ConsentResultValues
import yz.AnalyticsTracker

/**
 * Saves the default cookie consent, then leaves the consent step: straight to the destination
 * when [missingCookieConsent] is set, otherwise through the onboarding welcome screen.
 */
internal suspend fun ConsentStepCompletion(
    viewModel: OnboardingConsentViewModel,
    missingCookieConsent: Boolean
) {
    // Tracked before the save, so the event is sent even if saving fails.
    AnalyticsTracker.onConsentAccepted()

    with(viewModel) {
        // The consent is saved before navigating so the next screen already sees it.
        cookieConsentRepository.saveConsent(ConsentResultValues.defaultConsent)

        // Read once so both branches use the same destination.
        val scopeArgs = args
        if (missingCookieConsent) {
            moduleNavigator.navigateToDestination(scopeArgs.destination)
        } else {
            moduleNavigator.openOnboardingWelcome(OnboardingWelcomeArgs(scopeArgs.destination))
        }
    }
}
