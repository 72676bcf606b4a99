/*
 * Places each stored item in array order, handing AnimateYStep.placeChild the item, the same-index
 * entry of positions, the layout direction, the current xRef and yRef values and the alignment.
 */
package app.callbacks

import app.layout.LayoutChild
import app.lambdas.LayoutDirectionProvider
import app.layout.PlacedItem
import app.layout.PlacementContext
import kotlin.jvm.internal.h0_2

class PlaceableLayoutAction(
    val placeables: Array<PlacedItem?>,
    val positions: List<*>,
    val measureScope: LayoutDirectionProvider,
    val xRef: h0_2,
    val yRef: h0_2,
    val layoutState: LayoutDirectionState,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val scope = o as PlacementContext
        var i = 0
        val size = placeables.size
        // positions needs at least as many entries as placeables, and every placeable must be
        // non-null, or the indexing or cast fails.
        while (i < size) {
            val placeable = placeables[i] as PlacedItem
            AnimateYStep.placeChild(
                scope,
                placeable,
                positions[i] as LayoutChild,
                measureScope.layoutDirection,
                xRef.a,
                yRef.a,
                layoutState.alignment
            )
            i += 1
        }
        return Unit
    }
}
