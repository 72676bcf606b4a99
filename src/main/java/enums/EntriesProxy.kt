@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package enums

import java.io.Serializable
import kotlin.enums.enumEntries

internal class EntriesProxy<E : Enum<E>>(entries: Array<out E>) : Serializable {
    /**
     * Only the component class is kept, so the stream carries the enum type and not the constants
     * themselves.
     */
    private val enumClass = entries.javaClass.componentType as Class<E>

    private fun readResolve(): Any {
        val enumConstants = enumClass.enumConstants
        return enumEntries(enumConstants)
    }
}
