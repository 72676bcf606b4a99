package app.assets

import diagnostics.Logger
import diagnostics.LoggerSettings
import kotlin.reflect.KClass
import states.AddressSource

class CastExceptionParser : AddressSource() {
    companion object {
        /**
         * Runs once at class load. In the pattern, "class " and the slash-terminated prefix are
         * optional, the type name is matched lazily, and a parenthesised suffix may follow at the
         * end.
         */
        init {
            // Pattern for the "cannot be cast to" part of a cast failure message
            Regex("""cannot be cast to (class )?(.+/)?(.+?)( \((.+)\))?$""")
            (LoggerSettings.factory as (KClass<*>) -> Logger).invoke(CastExceptionParser::class)
        }
    }

    init {
        LinkedHashMap<Any?, Any?>()
    }
}
