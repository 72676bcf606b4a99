/*
 * Checks that the java.util.logging sink writes a warning to the JDK logger named after the class.
 * It also checks that the sink does not build the text of a disabled debug message, and that the
 * default factory yields a NoOpLogger.
 */
package logging

import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoggerProviderTest {

    @Test
    fun javaUtilSinkWritesWarningsUnderTheClassNameAndSkipsDisabledDebugText() {
        val records = mutableListOf<LogRecord>()
        val julLogger = Logger.getLogger(LoggerProviderTest::class.java.name)
        // At INFO, debug output falls below the threshold, so its message lambda should stay
        // uncalled.
        julLogger.level = Level.INFO
        julLogger.addHandler(object : Handler() {
            override fun publish(record: LogRecord) { records += record }
            override fun flush() {}
            override fun close() {}
        })
        var debugTextBuilt = false

        val sink = LoggerProvider.JAVA_UTIL_FACTORY(LoggerProviderTest::class)
        sink.warn(LogMessage("disk almost full", 0))
        sink.debug { debugTextBuilt = true; "details" }

        // Only the warning is captured, with its exact text and at WARNING.
        assertEquals(listOf("disk almost full"), records.map { it.message })
        assertEquals(Level.WARNING, records.single().level)
        assertFalse(debugTextBuilt)
        assertTrue(LoggerDefaults.factory(LoggerProviderTest::class) is NoOpLogger)
    }
}
