/*
 * When invoked with a placement scope, places three placeables, each in its own graphics layer, at
 * the coordinate pair that follows it in the constructor.
 */
package app.ui.slider

import androidx.compose.ui.layout.Placeable

class PlaceablesLayout(
    private val first: Placeable,
    private val x: Int,
    private val y: Int,
    private val width: Placeable,
    private val height: Int,
    private val end: Int,
    private val start: Placeable,
    private val position: Int,
    private val top: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val invoke2 = p1 as Placeable.PlacementScope
        with(invoke2) {
            first.placeWithLayer(x, y)
            // The placeable held as width is placed at (height, end).
            width.placeWithLayer(height, end)
            start.placeWithLayer(position, top)
        }
    }
}
