/*
 * Sends Logger calls to android.util.Log at debug, warning and error level.
 */
package app.logging

import android.util.Log

/**
 * Writes log lines to the Android log.
 */
class DefaultLogSink : Logger {
    override fun logDebug(msg: String?) {
        Log.d(TAG, msg.orEmpty())
    }

    /**
     * A null tag falls back to "App" and a null message to an empty string.
     */
    override fun logWarning(tag: String?, msg: String?, e: Throwable?) {
        Log.w(tag ?: TAG, msg.orEmpty(), e)
    }

    override fun logError(tag: String?, msg: String?, e: Throwable?) {
        Log.e(tag ?: TAG, msg.orEmpty(), e)
    }

    private companion object {
        const val TAG = "App"
    }
}
