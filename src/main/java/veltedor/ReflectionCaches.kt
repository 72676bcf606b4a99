/*
 * Holds one per-thread list and, for each of three member kinds, a holder with its own per-thread
 * map.
 */
package veltedor

internal object ReflectionCaches {

    val threadLocalLists = InitializedThreadLocal(CollectionFactory.LIST)

    val kindCaches = mapOf(
            MemberKind.OBJECT to ThreadLocalHolder(),
            MemberKind.STATIC to ThreadLocalHolder(),
            MemberKind.CONSTRUCTOR to ThreadLocalHolder()
    )
}
