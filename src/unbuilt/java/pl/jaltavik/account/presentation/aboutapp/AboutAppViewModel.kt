package pl.jaltavik.account.presentation.aboutapp

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.ixlera.sdk.BY0
import com.ixlera.sdk.CT0
import com.ixlera.sdk.CY0
import com.ixlera.sdk.Eq3
import com.ixlera.sdk.I91
import com.ixlera.sdk.Up3
import com.ixlera.sdk.aq3
import com.ixlera.sdk.ar0
import com.ixlera.sdk.ec1
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.f63
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.sl
import com.ixlera.sdk.tn3
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class AboutAppViewModel(
    getAppVersionUseCase: f63,
    private val getInstanceIdUseCase: CT0,
    private val isNewVersionAvailableOnGooglePlayUseCase: ec1,
    appInfoProvider: sl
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
        instanceId.value = getInstanceIdUseCase.a.b().first()
    }

    // Requests the update info from Play Core and resumes with the listener's result
    private suspend fun checkNewVersionAvailable() {
        // suspendCoroutine resumes only once, from the listener on the task; if the listener never
        // fires, this coroutine stays suspended and newVersionAvailable keeps its null.
        newVersionAvailable.value = suspendCoroutine { continuation ->
            val updateChecker = isNewVersionAvailableOnGooglePlayUseCase.a as CY0
            val updateService: tn3 = updateChecker.a
            val packageName = updateService.b.packageName
            val logger: ar0 = aq3.e
            val updateClient: aq3 = updateService.a
            val connection: Eq3? = updateClient.a
            // With no connection the request is never posted; the task fails straight away with
            // code -9, and the same listener still resumes the caller.
            val task: Task<Any> = if (connection == null) {
                val args = arrayOf<Any>(-9)
                // Priority 6 is Log.ERROR, so the error line is only written when the "PlayCore"
                // tag is loggable at that level.
                if (Log.isLoggable("PlayCore", 6)) {
                    ar0.f(logger.c, "onError(%d)", args)
                }
                Tasks.forException(I91(-9))
            } else {
                logger.d("requestUpdateInfo(%s)", packageName)
                // The task of this source is the one returned, so the listener waits until the
                // posted request completes the source.
                val source = TaskCompletionSource<Any>()
                val request = Up3(updateClient, source, packageName, source)
                connection.a().post(Up3(connection, source, source, request))
                source.task
            }
            task.addOnCompleteListener(BY0(continuation))
        }
    }
}
