/*
 * Waits 250 ms, then lets the splash host proceed.
 */
package app.onboarding2

import kotlinx.coroutines.delay

class DelayedSnackbarDismissJob(private val viewModel: SplashOnboardingHost) {
    suspend fun run() {
        delay(250)
        SplashOnboardingHost.proceed(viewModel)
    }
}
