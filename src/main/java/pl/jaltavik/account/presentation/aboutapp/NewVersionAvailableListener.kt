package pl.jaltavik.account.presentation.aboutapp

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the about-app update check with whether Google Play offers an update; a failed check
 * (no Play Store, say) resumes it with false.
 */
class NewVersionAvailableListener(private val continuation: Continuation<Boolean?>) : OnCompleteListener<AppUpdateInfo> {
    override fun onComplete(task: Task<AppUpdateInfo>) {
        continuation.resume(task.isSuccessful && task.result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
    }
}
