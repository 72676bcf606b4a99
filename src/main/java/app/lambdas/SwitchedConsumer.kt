/*
 * Placement callback that positions one captured Placeable at offset (0, 0), with kind choosing
 * how: 0 uses place, 1 uses placeRelative, and any other value uses placeWithLayer.
 */
package app.lambdas

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SwitchedConsumer : Lambda<Any?>, Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                with(p1 as PlacementScope) { placeable.place(0, 0) }
            }
            1 -> {
                // placeRelative mirrors the x position in right-to-left layouts, so at x 0 the
                // child lands at the start edge.
                with(p1 as PlacementScope) { placeable.placeRelative(0, 0) }
            }
            else -> {
                with(p1 as PlacementScope) { placeable.placeWithLayer(0, 0) }
            }
        }
        return Unit
    }

    val kind: Int
    val placeable: Placeable

    constructor(placeable: Placeable, kind: Int) : super(1) {
        this.kind = kind
        this.placeable = placeable
    }
}
