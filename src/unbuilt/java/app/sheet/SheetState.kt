/*
 * Wraps SheetStateAnchors, exposes its current SheetValue and animates by passing the anchors'
 * current anchored offset to animateTo.
 */
package app.sheet

import androidx.compose.animation.core.AnimationSpec
import swipe.SheetStateAnchors

class SheetState(
    initialValue: SheetValue,
    animationSpec: AnimationSpec<Float>,
    confirmStateChange: (SheetValue) -> Boolean
) {
    internal val anchoredState = SheetStateAnchors(
        initialValue,
        animationSpec,
        confirmStateChange
    )

    val currentValue: SheetValue
        get() = anchoredState.current

    suspend fun animateTo(target: SheetValue) {
        anchoredState.animateTo(target, anchoredState.anchoredOffset.value)
    }

    suspend fun hide() = animateTo(SheetValue.Hidden)

    /**
     * Any value except Hidden counts as visible, HalfExpanded included.
     */
    val isVisible: Boolean
        get() = anchoredState.current != SheetValue.Hidden
}
