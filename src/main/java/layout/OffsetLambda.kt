/*
 * Gives Compose an offset lambda that, on each call, reads the held State and casts its current
 * value to IntOffset.
 */
package layout

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetLambda(
    private val valueState: State<*>,
    private val variant: Int
) : (Density) -> IntOffset {
    override fun invoke(p1: Density): IntOffset {
        return when (variant) {
            0 -> valueState.value as IntOffset
            else -> valueState.value as IntOffset
        }
    }
}
