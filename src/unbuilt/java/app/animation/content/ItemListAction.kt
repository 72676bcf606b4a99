package app.animation.content

import app.lambdas.j1_2
import app.lambdas.k1_2

/**
 * Mode 0 reads the item at the given index and returns null; any other mode places all items.
 */
class ItemListAction(
    val mode: Int,
    val items: ArrayList<*>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                items[(p1 as Number).toInt()]
                return null
            }
        }
        // Places every item at the origin.
        val scope = p1 as j1_2
        val size = items.size
        for (i in 0 until size) {
            j1_2.f(
                scope, items[i] as k1_2, 0, 0
            )
        }
        return Unit
    }
}
