/*
 * Zero-argument factories: each call to MAP yields a new insertion-ordered LinkedHashMap, and each
 * call to LIST a new ArrayList.
 */
package veltedor

/**
 * Factory to create supported collection types.
 */
internal enum class CollectionFactory : () -> Any {
    MAP {
        override fun invoke(): Any {
            return LinkedHashMap<Any?, Any?>()
        }
    },
    LIST {
        override fun invoke(): Any {
            return ArrayList<Any?>()
        }
    };
}
