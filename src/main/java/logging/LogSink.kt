/*
 * Logging calls: trace and debug take lazy suppliers, warnings take a LogMessage.
 */
package logging

interface LogSink {
    fun traceException(ex: Exception, msg: () -> String)
    fun trace(msg: () -> String)
    fun warnException(ex: Throwable, msg: LogMessage)
    fun debug(msg: () -> String)
    fun warn(msg: LogMessage)
}
