package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ui.Alignments
import ui.HorizontalAlignment

/**
 * One shared instance for the top and start pair, so that common case builds no policy.
 */
@JvmField
val DefaultSpec: BoxMeasurePolicy = BoxMeasurePolicy(Arrangements.top, Alignments.start)

// The default arrangement and alignment share one policy; other pairs are remembered.
@Composable
fun rememberSpec(verticalArrangement: VerticalArrangement, horizontalAlignment: HorizontalAlignment): BoxMeasurePolicy {
    return if (verticalArrangement == Arrangements.top && horizontalAlignment == Alignments.start) {
        DefaultSpec
    } else {
        // Keyed on both arguments; a new policy is built only when either one changes.
        remember(verticalArrangement, horizontalAlignment) { BoxMeasurePolicy(verticalArrangement, horizontalAlignment) }
    }
}
