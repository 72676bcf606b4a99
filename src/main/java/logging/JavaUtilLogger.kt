/*
 * Adapts LogSink calls onto a java.util.logging Logger named after the class's Java name. Trace
 * maps to FINER, debug to FINE and warnings to WARNING. Each method checks isLoggable first, so
 * message suppliers run only when that level is enabled.
 */
package logging

import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.KClass

internal class JavaUtilLogger(cls: KClass<*>) : LogSink {

    private val logger = Logger.getLogger(cls.java.name)

    override fun traceException(ex: Exception, msg: () -> String) {
        if (logger.isLoggable(Level.FINER)) {
            logger.log(Level.FINER, msg.invoke(), ex)
        }
    }

    override fun trace(msg: () -> String) {
        if (logger.isLoggable(Level.FINER)) {
            logger.finer(msg.invoke())
        }
    }

    /**
     * Warnings carry a ready LogMessage, so its text is read directly.
     */
    override fun warnException(ex: Throwable, msg: LogMessage) {
        if (logger.isLoggable(Level.WARNING)) {
            logger.log(Level.WARNING, msg.message, ex)
        }
    }

    override fun debug(msg: () -> String) {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(msg.invoke())
        }
    }

    override fun warn(msg: LogMessage) {
        if (logger.isLoggable(Level.WARNING)) {
            logger.warning(msg.message)
        }
    }
}
