/*
 * Mutable logger settings; each lateinit field must be assigned before any read.
 */
package logging2

import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import app.serialization3.Visibility

internal class LogConfig {
    lateinit var modifier: LogModifier
    lateinit var level: KlarnaLoggingLevel
    lateinit var visibility: Visibility
}
