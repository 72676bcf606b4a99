/*
 * Holds a replaceable sink factory that starts as the no-op factory.
 */
package logging

import kotlin.reflect.KClass

internal object LoggerDefaults {

    var factory: (KClass<*>) -> LogSink = LoggerProvider.NO_OP_FACTORY

}
