package app.collections

/**
 * List helpers of the paged lists.
 */
object CollectionUtils {

    /** A read-only copy of [list]. */
    fun <E> toImmutableList(list: List<E>): List<E> = list.toList()
}
