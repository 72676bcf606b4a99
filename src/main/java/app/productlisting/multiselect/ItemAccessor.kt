/*
 * Wraps a list as a one-argument function that takes an index as any Number, truncates it with
 * toInt and reads that element; every kind reads the same way, and the call returns null.
 */
package app.productlisting.multiselect

import kotlin.jvm.internal.Lambda

class ItemAccessor(
    @JvmField val items: List<*>,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> items[(obj as Number).toInt()]
            1 -> items[(obj as Number).toInt()]
            2 -> items[(obj as Number).toInt()]
            3 -> items[(obj as Number).toInt()]
            4 -> items[(obj as Number).toInt()]
            5 -> items[(obj as Number).toInt()]
            6 -> items[(obj as Number).toInt()]
            else -> items[(obj as Number).toInt()]
        }
        return null
    }
}
