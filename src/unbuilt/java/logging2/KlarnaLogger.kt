/*
 * Process-wide logger that writes to the Android Log under one tag. Each call returns a short
 * summary string of what was logged, or an empty string when the level suppresses it. All methods
 * share the single config object, so setLogLevel affects every later debug and error call.
 */
package logging2

import android.content.pm.ApplicationInfo
import android.util.Log
import app.serialization3.Visibility
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import logging.formatLogMessage

internal object KlarnaLogger {
    /**
     * Every lateinit field is assigned here, so reads made before any setLogLevel call see these
     * defaults.
     */
    val config: LogConfig = LogConfig().apply {
        modifier = LogModifier.SDK
        level = KlarnaLoggingLevel.default
        visibility = Visibility.Private
    }

    fun debug(from: Any, message: String): String {
        val config = config

        val application = KlarnaMobileSDKCommon.application
        val isDebuggable =
            application != null && (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        // Debug output needs both a debuggable app and the Verbose level; for example, a release
        // build at Verbose returns "".
        return if (isDebuggable && config.level == KlarnaLoggingLevel.Verbose) {
            Log.d("KlarnaMobileSDK", from.formatLogMessage(message))
            listOf("debug", "${config.visibility}", message).joinToString(separator = ", ")
        } else {
            ""
        }
    }

    fun error(from: Any, message: String, throwable: Throwable?): String {
        val config = config
        return if (config.level != KlarnaLoggingLevel.Off) {
            if (throwable != null) {
                Log.e("KlarnaMobileSDK", from.formatLogMessage(message), throwable)
            } else {
                Log.e("KlarnaMobileSDK", from.formatLogMessage(message))
            }
            listOf("error", "${config.visibility}", message).joinToString(separator = ", ")
        } else {
            ""
        }
    }

    fun setLogLevel(
        loggingLevel: KlarnaLoggingLevel,
        modifier: LogModifier,
    ) {
        val config = config
        // Since SDK is the only modifier, 0 >= 0 always holds and every call replaces the level.
        if (modifier.ordinal >= config.modifier.ordinal) {
            config.modifier = modifier
            config.level = loggingLevel
        }
    }
}
