package app.measure

/**
 * The corner whose two border edges a corner border drawer strokes.
 */
enum class BorderEdge {
    TopStart,
    TopEnd,
    BottomStart,
    BottomEnd,
}
