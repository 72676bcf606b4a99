package app.compose.draw

import app.graphics.paint.Canvas2
import geometry.Size
import unit.DensityScope
import unit.LayoutDirection

/**
 * Mutable holder, so density, direction, canvas and size can be reassigned between draws.
 */
data class DrawParams(
    var density: DensityScope,
    var layoutDirection: LayoutDirection,
    var canvas: Canvas2,
    var size: Size
)
