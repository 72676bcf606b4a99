/*
 * A Logger backed by Crashlytics: each public method passes its input to log2, which forwards only
 * calls that carry a throwable, so logDebug never reaches Crashlytics.
 */
package app.logging2

import app.logging.Logger
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

object CrashlyticsLogger : Logger {
    // Only records to Crashlytics when a throwable is given; the tag and message go along as a log line.
    private fun log2(
        tag: String?,
        msg: String?,
        e: Throwable?
    ) {
        // Joins the labelled parts that are present with ", ", e.g. tag "Net" and msg "timeout"
        // give "tag: Net, msg: timeout"; both null give an empty string, which becomes null.
        val msgString =
            listOfNotNull(
                tag?.let { "tag: $it" },
                msg?.let { "msg: $it" }
            )
                .joinToString()
                .takeIf { it.isNotBlank() }
        if (e != null) {
            // With neither tag nor message, only the exception is recorded.
            if (msgString != null) {
                Firebase.crashlytics.log(msgString)
            }
            Firebase.crashlytics.recordException(e)
        }
    }

    override fun logDebug(msg: String?) {
        log2(tag = null, msg = msg, e = null)
    }

    override fun logWarning(
        tag: String?,
        msg: String?,
        e: Throwable?
    ) {
        log2(tag, msg, e)
    }

    override fun logError(
        tag: String?,
        msg: String?,
        e: Throwable?
    ) {
        log2(tag, msg, e)
    }
}
