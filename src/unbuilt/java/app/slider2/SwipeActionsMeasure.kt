/*
 * Subcomposes content and actions in separate slots so each is measured alone, then passes
 * everything needed for positioning to a placement block sized to the content height.
 */
package app.slider2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Measures the content and the action slot, then builds the swipe anchors from their widths.
 */
internal fun SubcomposeMeasureScope.measureSwipeActions(
    constraints: Constraints,
    direction: Int,
    content: ComposableLambda,
    actions: ComposableLambda,
    state: SwipeActionsState,
    config: SwipeActionsConfig,
    placementState: MutableState<*>,
    enabled: Boolean,
    decoration: o1.r_2,
): MeasureResult {
    // Only the first measurable is used, and first() throws if the slot emits none.
    val contentPlaceable = subcompose("Content", SwipeContentLambda(0, content))
        .map { it.measure(constraints) }
        .first()
    val height = contentPlaceable.height
    val width = contentPlaceable.width
    val actionsWidth = subcompose("ActionComponentWidth", SwipeContentLambda(1, actions))
        .map { it.measure(constraints) }
        .first()
        .width
    // direction multiplies each anchor offset, so its sign sets which way the row slides.
    val scale = direction.toFloat()
    val remainingWidth = width - actionsWidth
    // Example: width 300, actions 80 and direction -1 give keys 0, -80 and -300, mapped to 0, 1
    // and 220.
    val anchors = mapOf(
        0.0f to 0,
        scale * actionsWidth to 1,
        width * scale to remainingWidth,
    )
    // The layout takes the full max width, not the content's width.
    return layout(
        constraints.maxWidth,
        height,
        placementBlock = SwipeActionsPlacement(
            this,
            height,
            state,
            config,
            actions,
            anchors,
            actionsWidth,
            remainingWidth,
            direction,
            placementState,
            enabled,
            decoration,
            content,
            constraints,
        ),
    )
}
