package app.collections

/**
 * The one shared empty list that callers hand on where a list has no items.
 */
object EmptyItems : List<Nothing> by emptyList(), RandomAccess, java.io.Serializable {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()

    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()

    override fun hashCode(): Int = 1

    override fun toString(): String = "[]"
}
