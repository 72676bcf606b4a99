/*
 * Holds splash screen state and exposes loading progress and a status message as read-only flows,
 * which start at IDLE and an empty string, while the update flag starts at Update.NO. Remote
 * config fetching is wrapped so that a failed fetch is logged and recorded rather than passed on.
 */
package pl.jaltavik.splash.presentation

import androidx.lifecycle.ViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import pl.valvotra.modivoapp.DeepLinkHandler
import timber.log.Timber
import tracking.CrashLogger
import usecase.IncrementUserSessionUseCase
import usecase.SplashScreenDisplayStartPerformanceMeasureUseCase
import usecase.SplashScreenDisplayStopPerformanceMeasureUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await
import pl.jaltavik.base.common.core.model.Update
import pl.jaltavik.data.update.AppUpdateManager

internal class SplashViewModel(
    appUpdateManager: AppUpdateManager,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val externalDeeplinkHandler: DeepLinkHandler,
    private val incrementUserSessionUseCase: IncrementUserSessionUseCase,
    private val splashScreenDisplayStartPerformanceMeasureUseCase: SplashScreenDisplayStartPerformanceMeasureUseCase,
    private val splashScreenDisplayStopPerformanceMeasureUseCase: SplashScreenDisplayStopPerformanceMeasureUseCase
) : ViewModel() {

    /**
     * Stored under the AppUpdateManager type.
     */
    private val appUpdateManager: AppUpdateManager = appUpdateManager

    private val loadingState = MutableStateFlow(SplashLoadingState.IDLE)
    private val statusMessageState = MutableStateFlow("")
    private var update: Update = Update.NO

    /**
     * These are read-only views, so only this view model can change the backing flows.
     */
    val statusMessage = statusMessageState.asStateFlow()
    val loading = loadingState.asStateFlow()

    /**
     * Suspends until the fetch task finishes, and catches any Exception from it, so callers resume
     * normally even when the fetch fails.
     */
    private suspend fun fetchRemoteConfig() {
        try {
            firebaseRemoteConfig.fetch().await()
        } catch (e: Exception) {
            Timber.e(e, e.localizedMessage)
            CrashLogger.recordException(e)
        }
    }

}
