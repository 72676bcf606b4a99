/*
 * Sets a graphics layer's vertical translation from the bottom bar panel scroll connection. It
 * reads the connection each time the layer block runs, so the layer follows panel movement as it
 * changes.
 */
package app.home

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.menu.BottomBarPanelScrollConnection

// Variants 1 and 2 follow the panel progress, all others the panel offset.
internal class GraphicsLayerLambda(
    val panelScrollState: BottomBarPanelScrollConnection,
    val variant: Int,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        run {
            when (variant) {
                // HomeScreen passes variant 1, so its bottom bar is offset by the panel progress
                // value.
                1, 2 -> layer.translationY = panelScrollState.getPanelProgress()
                else -> layer.translationY = panelScrollState.offset
            }
        }
    }
}
