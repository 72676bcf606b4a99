/*
 * Graphics-layer block that shifts content vertically from a scroll connection. Mode 0 uses the
 * connection's offset; any other mode uses the negated bottom-bar offset.
 */
package app.listing

import androidx.compose.ui.graphics.GraphicsLayerScope

class ListingLayerBlock(
    private val connection: ListNestedScrollConnection,
    private val mode: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        when (mode) {
            0 -> scope.translationY = connection.offset
            else -> scope.translationY = -connection.getBottomBarOffset()
        }
    }
}
