/*
 * Picks a row measure policy: one shared instance for Start arrangement with Top alignment,
 * otherwise a policy remembered per pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.ui.Alignment

object BoxLayouts {
    @Composable
    fun rememberColumnPolicy(arrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical) = if (arrangement == Arrangement.Start && verticalAlignment == Alignment.Top)
        DefaultPolicy
    else remember(arrangement, verticalAlignment) {
        RowMeasurePolicy(arrangement, verticalAlignment)
    }

    val DefaultPolicy = RowMeasurePolicy(Arrangement.Start, Alignment.Top)
}
