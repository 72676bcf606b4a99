package logging

import reflect.model.KClass

internal object LoggerDefaults {

    /**
     * Logging is discarded until another factory is assigned here.
     */
    var factory: (KClass<*>) -> LogSink = LoggerProvider.NO_OP_FACTORY

}
