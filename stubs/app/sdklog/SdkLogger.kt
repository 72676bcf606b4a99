// Stand-in for the Phrase SDK's internal logger (the SDK is not served here): lines go to the
// Android log.
package app.sdklog

import android.util.Log
import app.core.LogLevel

object SdkLogger {
    private const val TAG = "Phrase"

    fun log(level: LogLevel, message: String, throwable: Throwable?) {
        if (level != LogLevel.None) Log.println(level.level.coerceIn(Log.VERBOSE, Log.ASSERT), TAG, message)
        if (throwable != null) Log.w(TAG, throwable)
    }

    fun info(message: String) = log(LogLevel.Info, message, null)

    fun debug(message: String) = log(LogLevel.Debug, message, null)

    fun error(message: String) = log(LogLevel.Error, message, null)
}
