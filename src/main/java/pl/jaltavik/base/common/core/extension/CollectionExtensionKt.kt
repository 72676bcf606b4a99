/*
 * Finds the first index matching the predicate, or 0 when nothing matches.
 */
package pl.jaltavik.base.common.core.extension

public inline fun <T> List<T>.indexOfFirstOrZero(predicate: (T) -> Boolean): Int {
    for ((index, item) in this.withIndex()) {
        if (predicate(item))
            return index
    }
    return 0
}
