/*
 * Converts the stored swipe offset to a horizontal pixel offset, and applies drag deltas by
 * clamping to the bounds and adding damped resistance past them.
 */
package app.slider2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.PI
import kotlin.math.roundToInt
import kotlin.math.sin

internal fun Density.swipeActionsOffset(state: SwipeActionsState): IntOffset =
    IntOffset(state.offsetState.value.roundToInt(), 0)

internal fun SwipeActionsState.dispatchSwipeDelta(delta: Float) {
    // Adding to the unclamped total lets overflow build up across successive deltas.
    val newAbsolute = absoluteOffset.value + delta
    val clamped = newAbsolute.coerceIn(minBound, maxBound)
    val overflow = newAbsolute - clamped
    val resistanceConfig = resistance.value
    var resistanceDelta = 0.0f
    if (resistanceConfig != null) {
        val basis = resistanceConfig.basis
        val factor = if (overflow < 0.0f) resistanceConfig.factorAtMin else resistanceConfig.factorAtMax
        // Damps the overflow past the bounds along a sine curve scaled by the basis.
        if (factor != 0.0f) {
            // Example: basis 100, factor 2, overflow 50 gives 50 × sin(π/4) ≈ 35.4, and any
            // overflow past the basis caps at 50.
            resistanceDelta = basis / factor * sin((overflow / basis).coerceIn(-1.0f, 1.0f) * PI.toFloat() / 2)
        }
    }
    offsetState.value = clamped + resistanceDelta
    overflowState.value = overflow
    absoluteOffset.value = newAbsolute
}
