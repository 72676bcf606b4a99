package pl.jaltavik.splash.presentation

import com.ixlera.sdk.TJ2
import com.ixlera.sdk.Xy0
import com.ixlera.sdk.ZG0
import com.ixlera.sdk.bK2
import com.ixlera.sdk.cK2
import com.ixlera.sdk.et1
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.gK2
import com.ixlera.sdk.r71
import com.ixlera.sdk.tA0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await
import pl.jaltavik.base.common.core.model.Update
import pl.jaltavik.data.update.AppUpdateManager

internal class SplashViewModel(
    appUpdateManager: AppUpdateManager,
    private val firebaseRemoteConfig: ZG0,
    private val externalDeeplinkHandler: tA0,
    private val incrementUserSessionUseCase: r71,
    private val splashScreenDisplayStartPerformanceMeasureUseCase: bK2,
    private val splashScreenDisplayStopPerformanceMeasureUseCase: cK2
) : ViewModel() {

    /**
     * Stored under the TJ2 type, which assumes AppUpdateManager implements it.
     */
    private val appUpdateManager: TJ2 = appUpdateManager

    /**
     * Status text starts empty and update starts as NO, so nothing is shown or forced before any
     * check has run.
     */
    private val loadingState = MutableStateFlow(gK2.a)
    private val statusMessageState = MutableStateFlow("")
    private var update: Update = Update.NO

    val statusMessage = statusMessageState.asStateFlow()
    val loading = loadingState.asStateFlow()

    /**
     * A failed fetch is logged and reported, then swallowed, so splash flow continues with
     * whatever config values are already present.
     */
    private suspend fun fetchRemoteConfig() {
        try {
            firebaseRemoteConfig.a().await()
        } catch (e: Exception) {
            et1.b(e.localizedMessage, e)
            Xy0.b(e)
        }
    }

}
