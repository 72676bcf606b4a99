/*
 * Acts as one function whose branch is picked by kind. Kinds 0 and 1 pass a range with
 * initialValue as one end to the callback stored in callbackState; other kinds build a vertical
 * IntOffset.
 */
package app.ui.slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * Mode 0 and 1 pass a new start or end value to the callback in [callbackState], any other mode computes a
 * vertical offset.
 */
class SliderValueCallback(
    val initialValue: Float,
    private val kind: Int,
    private val callbackState: MutableState<*>,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val bounds =
                    (callbackState.value as (ClosedFloatingPointRange<Float>) -> Unit)
                bounds.invoke((p1 as Float)..initialValue)
                return Unit
            }

            1 -> {
                val bounds =
                    (callbackState.value as (ClosedFloatingPointRange<Float>) -> Unit)
                bounds.invoke(
                    initialValue..(p1 as Float)
                )
                return Unit
            }

            else -> {
                p1 as Density
                // For initialValue 0.25 and a state of 200, y = (0.75 * 200).toInt() = 150; the
                // Density argument is only cast, not used.
                val newValue = ((1f - initialValue) * (callbackState.value as Number).toFloat()).toInt()
                IntOffset(0, newValue)
            }
        }
    }
}
