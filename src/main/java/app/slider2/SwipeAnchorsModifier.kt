/*
 * Measures its one child with the incoming constraints and places it unchanged at the origin,
 * while forwarding the density and font scale when either changes and the measured size after
 * every remeasure.
 */
package app.slider2

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.OnRemeasuredModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

internal class SwipeAnchorsModifier(
    val onDensityChanged: (Density) -> Unit,
    val onSizeChanged: (IntSize) -> Unit,
) : InspectorValueInfo(NoInspectorInfo), LayoutModifier, OnRemeasuredModifier {
    /**
     * Starting at -1, which no real density equals, makes the first measure pass always report a
     * density.
     */
    private var lastDensity: Float = -1f
    private var lastFontScale: Float = -1f

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Report the density only when it or the font scale changed since the last pass.
        if (density != lastDensity || fontScale != lastFontScale) {
            val density2 = Density(density, fontScale)
            onDensityChanged.invoke(density2)
            lastDensity = density
            lastFontScale = fontScale
        }
        // The layout takes the child's exact width and height, so this wrapper adds no size.
        val placeable: Placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }

    override fun toString(): String =
        "SwipeAnchorsModifierImpl(updateDensity=$onDensityChanged, onSizeChanged=$onSizeChanged)"

    /**
     * Unlike the density, the size is forwarded without comparing it to a previous value.
     */
    override fun onRemeasured(size: IntSize) {
        onSizeChanged.invoke(size)
    }
}
