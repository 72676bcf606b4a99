package app.assets

import io.mockk.impl.log.Logger
import io.mockk.impl.recording.AutoHinter
import kotlin.reflect.KClass

class CastExceptionParser : AutoHinter() {
    companion object {
        /**
         * Runs once at class load. In the pattern, "class " and the slash-terminated prefix are
         * optional, the type name is matched lazily, and a parenthesised suffix may follow at the
         * end.
         */
        init {
            // Pattern for the "cannot be cast to" part of a cast failure message
            Regex("""cannot be cast to (class )?(.+/)?(.+?)( \((.+)\))?$""")
            (Logger.loggerFactory as (KClass<*>) -> Logger).invoke(CastExceptionParser::class)
        }
    }

    init {
        LinkedHashMap<Any?, Any?>()
    }
}
