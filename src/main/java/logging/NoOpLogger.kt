/*
 * Sink that drops every call without invoking any message supplier; LoggerProvider's fallback kind
 * builds it.
 */
package logging

internal class NoOpLogger : LogSink {

    override fun traceException(ex: Exception, msg: () -> String) {}

    override fun trace(msg: () -> String) {}

    override fun warnException(ex: Throwable, msg: LogMessage) {}

    override fun debug(msg: () -> String) {}

    override fun warn(msg: LogMessage) {}

}
