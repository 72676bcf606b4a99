/*
 * Runs a mapping lambda on its receiver and turns any thrown Exception into null, optionally
 * reporting it to Crashlytics.
 */
package pl.jaltavik.base.common.core.extension

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

fun <Base : Any, mapped> Base.mapWithoutException(
    sendException: Boolean = false,
    exceptionType: String = "CONTENT",
    mapper: Base.() -> mapped
): mapped? {
    // Only Exception is caught, so Errors still propagate; the custom key is set before recording,
    // and its default type is CONTENT.
    return try {
        mapper()
    } catch (exception: Exception) {
        if (sendException) {
            Firebase.crashlytics.setCustomKey("ERROR_TYPE", exceptionType)
            Firebase.crashlytics.recordException(exception)
        }
        null
    }
}
