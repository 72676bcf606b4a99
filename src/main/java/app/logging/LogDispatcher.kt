/*
 * Fans log messages out to the Logger sinks kept per LogCategory in the mutable sinks map. Each
 * method resolves its sinks through sinksFor and calls one Logger method on each in list order,
 * with INTERNAL as the category when none is given. A null map or an unmapped category logs
 * nothing.
 */
package app.logging

object LogDispatcher {

    /**
     * Starts with one DefaultLogSink under INTERNAL only, so other categories log nothing until
     * sinks is reassigned.
     */
    var sinks: Map<LogCategory, List<Logger>>? =
        mapOf(LogCategory.INTERNAL to listOf(DefaultLogSink()))

    fun logInfo(message: String) {
        for (s in sinksFor(LogCategory.INTERNAL)) s.logDebug(message)
    }

    fun logError(
        message: String? = null,
        throwable: Throwable? = null,
        logCategory: LogCategory = LogCategory.INTERNAL,
    ) {
        for (s in sinksFor(logCategory)) s.logError(null, message, throwable)
    }

    fun logWarning(
        message: String? = null,
        throwable: Throwable? = null,
        logCategory: LogCategory = LogCategory.INTERNAL,
    ) {
        for (s in sinksFor(logCategory)) s.logWarning(null, message, throwable)
    }

    /**
     * Logs at an android.util.Log priority: ERROR and above as errors, WARN as warnings, the rest
     * as info.
     */
    fun log(priority: Int, message: String?, throwable: Throwable?) {
        // For example ASSERT (7) passes the >= ERROR (6) test and goes to logError, while DEBUG
        // (3) reaches logDebug; the category is always INTERNAL here.
        when {
            priority >= android.util.Log.ERROR -> logError(message, throwable)
            priority == android.util.Log.WARN -> logWarning(message, throwable)
            else -> for (s in sinksFor(LogCategory.INTERNAL)) s.logDebug(message)
        }
    }

    fun logTagged(logTag: LogTag, message: String?) {
        for (s in sinksFor(LogCategory.INTERNAL)) s.logError(logTag.tag, message, null)
    }

    fun logTaggedWarning(
        logTag: LogTag,
        message: String?,
        logCategory: LogCategory = LogCategory.INTERNAL,
    ) {
        for (s in sinksFor(logCategory)) s.logWarning(logTag.tag, message, null)
    }

    /**
     * Returns an empty list instead of null, so callers loop zero times when sinks is null or
     * lacks the category.
     */
    private fun sinksFor(category: LogCategory): List<Logger> {
        return sinks?.let {
            // ALL collects every registered sink once
            if (category === LogCategory.ALL) it.values.flatten().distinct()
            else it[category]
        } ?: emptyList()
    }
}
