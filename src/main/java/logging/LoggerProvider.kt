package logging

import kotlin.reflect.KClass

/**
 * Creates a log sink for a class; the kind selects SLF4J, java.util.logging or no logging.
 */
internal class LoggerProvider private constructor(private val kind: Int) : (KClass<*>) -> LogSink {

    /**
     * Shared instances; the private constructor allows no other kinds.
     */
    companion object {
        val SLF4J_FACTORY = LoggerProvider(0)
        val JAVA_UTIL_FACTORY = LoggerProvider(1)
        val NO_OP_FACTORY = LoggerProvider(2)
    }

    override fun invoke(cls: KClass<*>): LogSink {
        // Any kind other than 0 or 1 yields a sink that discards everything.
        return when (this.kind) {
            0 -> Slf4jLogger(cls)
            1 -> JavaUtilLogger(cls)
            else -> NoOpLogger()
        }
    }
}
