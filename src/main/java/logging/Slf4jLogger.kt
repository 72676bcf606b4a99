/*
 * Adapts LogSink calls onto an SLF4J logger for the given class: both trace methods go to trace,
 * debug to debug, and both warnings to warn.
 */
package logging

import org.slf4j.LoggerFactory
import kotlin.reflect.KClass

internal class Slf4jLogger(cls: KClass<*>) : LogSink {

    private val logger = LoggerFactory.getLogger(cls.java)

    override fun traceException(ex: Exception, msg: () -> String) {
        // Checking the level first keeps the supplier from building a message that would be thrown
        // away.
        if (logger.isTraceEnabled) {
            logger.trace(msg.invoke(), ex)
        }
    }

    override fun trace(msg: () -> String) {
        if (logger.isTraceEnabled) {
            logger.trace(msg.invoke())
        }
    }

    override fun warnException(ex: Throwable, msg: LogMessage) {
        if (logger.isWarnEnabled) {
            logger.warn(msg.message, ex)
        }
    }

    override fun debug(msg: () -> String) {
        if (logger.isDebugEnabled) {
            logger.debug(msg.invoke())
        }
    }

    override fun warn(msg: LogMessage) {
        if (logger.isWarnEnabled) {
            logger.warn(msg.message)
        }
    }


}
