package tracking

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

/** Crash reports: the user they belong to, and exceptions that were caught but are worth a report. */
object CrashLogger {
    fun setUserId(userId: String?, email: String?) {
        Firebase.crashlytics.setUserId(userId.orEmpty())
        email?.let { Firebase.crashlytics.log("user: $it") }
    }

    fun recordException(throwable: Throwable) {
        Firebase.crashlytics.recordException(throwable)
    }
}
