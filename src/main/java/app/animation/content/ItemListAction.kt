/*
 * Invokes with one of two modes. Mode 0 takes the argument as an index into items. Any other mode
 * takes it as a PlacementScope and places each item as a Placeable.
 */
package app.animation.content

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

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
        val scope = p1 as PlacementScope
        val size = items.size
        for (i in 0 until size) {
            with(scope) { (items[i] as Placeable).place(0, 0) }
        }
        return Unit
    }
}
