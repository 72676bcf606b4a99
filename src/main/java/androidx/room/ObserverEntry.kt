/*
 * Pairs an observer with the ids and names of its tables, which must line up by index, and turns a
 * set of invalidated ids into the matching table names before calling the observer.
 */
package androidx.room

class ObserverEntry(
    @JvmField val observer: InvalidationObserver,
    @JvmField val tableIds: IntArray,
    @JvmField val tableNames: Array<String>
) {

    /**
     * Holds only the first name; it is used only in the one-table case, so that case reuses one
     * set instead of building a new one.
     */
    @JvmField
    val tableSet: Set<String> = if (tableNames.isEmpty()) emptySet() else setOf(tableNames[0])

    init {
        // Ids and names must match by index, so mismatched sizes throw IllegalStateException at
        // construction.
        check(tableIds.size == tableNames.size)
    }

    /**
     * Passes the names of this entry's tables whose ids are in [invalidatedTablesIds] to the observer,
     * if there are any.
     */
    fun notifyIfInvalidated(invalidatedTablesIds: Set<Int?>) {
        val tableIds = this.tableIds
        val invalidatedTables: Set<String> = if (tableIds.size != 0) {
            if (tableIds.size != 1) {
                buildSet {
                    val length = tableIds.size
                    var i = 0
                    while (i < length) {
                        if (invalidatedTablesIds.contains(tableIds[i])) {
                            add(tableNames[i])
                        }
                        ++i
                    }
                }
            } else if (invalidatedTablesIds.contains(tableIds[0])) {
                tableSet
            } else {
                emptySet()
            }
        } else {
            emptySet()
        }
        // The observer is never called with an empty set.
        if (invalidatedTables.isNotEmpty()) {
            this.observer.onInvalidated(invalidatedTables)
        }
    }
}
