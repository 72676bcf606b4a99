package app.ui.style

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 *
 * Places the left, right and middle parts of the split pane.
 *
 * @param leftPlaceables placeables representing the left part of the split pane
 * @param rightPlaceables placeables representing the right part of the split pane
 * @param middlePlaceables placeables representing the middle part of the split pane
 * @param y y-coordinate for the left part of the split pane when placing
 * @param constraints layout constraints whose maximum width the right part is aligned to
 * @param rightWidth width of the right part of the split pane
 * @param rR y-coordinate for the right part of the split pane when placing
 * @param l y-coordinate for the middle part of the split pane when placing
 */
class SplitPaneLayout(
    val leftPlaceables: List<Placeable>,
    val rightPlaceables: List<Placeable>,
    val middlePlaceables: List<Placeable>,
    val y: Int,
    val constraints: Constraints,
    val rightWidth: Int,
    val rR: Int,
    val l: Int
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Every placeable of a slot shares one offset, so extra placeables stack on the first one.
     */
    override fun invoke(layoutScope: Placeable.PlacementScope) {
        with(layoutScope) {
            leftPlaceables.forEach {
                it.place(0, y)
            }

            rightPlaceables.forEach {
                // The right part is aligned to the right edge at maxWidth minus the width of its
                // first placeable.
                it.place(constraints.maxWidth - rightWidth, rR)
            }

            middlePlaceables.forEach {
                // The middle starts at x = 0, and the padding applied during measurement moves its
                // content past the left component.
                it.place(0, l)
            }
        }
    }
}
