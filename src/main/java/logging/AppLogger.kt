/*
 * Writes errors to the Android log under the tag AppLogger, each prefixed by its target.
 */
package logging

import android.util.Log
import logging.target.LogTarget

/**
 * The app's logger.
 */
object AppLogger {
    fun error(message: String, throwable: Throwable?, target: LogTarget) {
        Log.e("AppLogger", "[$target] $message", throwable)
    }
}
