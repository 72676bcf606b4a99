/*
 * Gives column layouts a measure policy for a given vertical arrangement and horizontal alignment.
 * The top-start pair always gets one shared instance, so that common case allocates nothing during
 * composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.ui.Alignment

@JvmField
val DefaultSpec: ColumnMeasurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)

// The default arrangement and alignment share one policy; other pairs are remembered.
@Composable
fun rememberSpec(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal): ColumnMeasurePolicy {
    return if (verticalArrangement == Arrangement.Top && horizontalAlignment == Alignment.Start) {
        DefaultSpec
    } else {
        // The remember call is keyed on both arguments, so a new policy is built only when either
        // one changes between recompositions.
        remember(verticalArrangement, horizontalAlignment) { ColumnMeasurePolicy(verticalArrangement, horizontalAlignment) }
    }
}
