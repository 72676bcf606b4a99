/*
 * Lets the splash host proceed at once, with no delay.
 */
package app.onboarding2

class SnackbarDismissJob(private val viewModel: SplashOnboardingHost) {
    suspend fun run() {
        SplashOnboardingHost.proceed(viewModel)
    }
}
