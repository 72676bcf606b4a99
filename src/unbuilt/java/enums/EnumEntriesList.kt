/*
 * Read-only list over an enum's constants, indexed by position. Lookups go through each constant's
 * ordinal instead of a scan, and Java serialization is routed through EntriesProxy.
 */
package enums

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import kotlin.enums.EnumEntries

/**
 * Default implementation of [EnumEntries].
 */
internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<out E>) : AbstractList<E>(), EnumEntries<E>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    /**
     * Relies on position matching ordinal: for entries [A, B, C], indexOf(B) reads ordinal 1,
     * finds B there by identity and returns 1. A constant of another enum fails that check and
     * gives -1.
     */
    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: E): Int = indexOf(element)

    override fun contains(element: E): Boolean {
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) === element
    }

    // Serialized through a proxy that resolves back to the enum's entries
    private fun writeReplace(): Any = EntriesProxy(entries)

    /**
     * Refuses direct stream reads, so an instance can only come back through the proxy.
     */
    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }
}
