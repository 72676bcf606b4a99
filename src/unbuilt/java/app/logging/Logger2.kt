package app.logging

object Logger2 {

    /**
     * Null or a missing category means log calls reach no sink at all.
     */
    var sinks: Map<LogCategory, List<LogSink>>? =
        mapOf(LogCategory.INTERNAL to listOf(DefaultLogSink()))

    fun logInfo(message: String) {
        for (s in sinksFor(LogCategory.INTERNAL)) s.info(message)
    }

    fun logError(
        message: String? = null,
        throwable: Throwable? = null,
        logCategory: LogCategory = LogCategory.INTERNAL,
    ) {
        for (s in sinksFor(logCategory)) s.error(null, message, throwable)
    }

    fun logWarning(
        message: String? = null,
        throwable: Throwable? = null,
        logCategory: LogCategory = LogCategory.INTERNAL,
    ) {
        for (s in sinksFor(logCategory)) s.warning(null, message, throwable)
    }

    fun logTagged(logTag: LogTag, message: String?) {
        // Tagged messages go to error level on every internal sink, not info.
        for (s in sinksFor(LogCategory.INTERNAL)) s.error(logTag.tag, message, null)
    }

    fun logTaggedWarning(
        logTag: LogTag,
        message: String?,
        logCategory: LogCategory = LogCategory.INTERNAL,
    ) {
        for (s in sinksFor(logCategory)) s.warning(logTag.tag, message, null)
    }

    /**
     * Empty list when sinks is null or the category is unregistered; ALL skips duplicates.
     */
    private fun sinksFor(category: LogCategory): List<LogSink> {
        return sinks?.let {
            // ALL collects every registered sink once
            if (category === LogCategory.ALL) it.values.flatten().distinct()
            else it[category]
        } ?: emptyList()
    }
}
