package app.logging

/**
 * A destination for LogDispatcher's lines.
 */
interface Logger {
    fun logDebug(msg: String?)

    fun logWarning(tag: String?, msg: String?, e: Throwable?)

    fun logError(tag: String?, msg: String?, e: Throwable?)
}
