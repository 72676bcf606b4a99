package pl.jaltavik.account.presentation.aboutapp

import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import pl.jaltavik.base.common.core.helpers.AppInfoProvider
import usecase.GetAppVersionUseCase
import usecase.GetInstanceIdUseCase
import usecase.IsNewVersionAvailableOnGooglePlayUseCase
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class AboutAppViewModel(
    getAppVersionUseCase: GetAppVersionUseCase,
    private val getInstanceIdUseCase: GetInstanceIdUseCase,
    private val isNewVersionAvailableOnGooglePlayUseCase: IsNewVersionAvailableOnGooglePlayUseCase,
    appInfoProvider: AppInfoProvider
) : ViewModel() {

    private val appVersionFlow = MutableStateFlow<String?>(null)

    val appVersion: StateFlow<String?> = appVersionFlow.asStateFlow()

    val instanceId = MutableStateFlow<String?>(null)
    val instanceIdFlow = instanceId.asStateFlow()

    val newVersionAvailable = MutableStateFlow<Boolean?>(null)
    val newVersionAvailableFlow = newVersionAvailable.asStateFlow()

    val playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.storeapp"

    init {
        // The version is set in init before any collector runs, so appVersion never emits null to
        // a subscriber.
        appVersionFlow.value = "2.37.0.9"
        // Both loads run in one coroutine in order: the update check starts only after the
        // instance id has been read.
        viewModelScope.launch {
            loadInstanceId()
            checkNewVersionAvailable()
        }
    }

    private suspend fun loadInstanceId() {
        // first() takes the first value the flow emits and then stops collecting, so later changes
        // to the id are not seen here.
        instanceId.value = getInstanceIdUseCase.repository.getInstanceId().first()
    }

    // Requests the update info from Play Core and resumes with the listener's result
    private suspend fun checkNewVersionAvailable() {
        // suspendCoroutine resumes only once, from the listener on the task; if the listener never
        // fires, this coroutine stays suspended and newVersionAvailable keeps its null.
        newVersionAvailable.value = suspendCoroutine { continuation ->
            // Play's update manager asks the Play Store for this package's update info; with no Play Store
            // service the task fails at once (code -9), and the same listener still resumes the caller.
            val task: Task<AppUpdateInfo> = isNewVersionAvailableOnGooglePlayUseCase.appUpdateManager.appUpdateInfo
            task.addOnCompleteListener(NewVersionAvailableListener(continuation))
        }
    }
}
