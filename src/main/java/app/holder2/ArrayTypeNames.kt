/*
 * Holds shared companion-level values: a zero default index, the fully qualified names of Kotlin's
 * eight primitive array types, a thread-safe map and a reference queue, all private except the
 * index.
 */
package app.holder2

import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentHashMap

abstract class ArrayTypeNames {

    companion object {
        const val DEFAULT_INDEX = 0

        private val PRIMITIVE_ARRAYS =
            setOf(
                "kotlin.BooleanArray",
                "kotlin.ByteArray",
                "kotlin.ShortArray",
                "kotlin.CharArray",
                "kotlin.IntArray",
                "kotlin.LongArray",
                "kotlin.FloatArray",
                "kotlin.DoubleArray",
            )

        private val cache = ConcurrentHashMap<Any, Any>()

        private val referenceQueue = ReferenceQueue<Any>()
    }
}
