/*
 * Builds a composable lambda that draws a selection handle icon and passes it a lambda reporting
 * whether the handle position is specified. When a minimum touch target size is given, the icon
 * sits inside a Row at least that large. Otherwise the icon takes the caller's modifier directly.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.DpSize

internal fun SelectionHandleComposable(
    minTouchTargetSize: DpSize,
    isLeft: Boolean,
    modifier: Modifier,
    handle: AnimateStartStep
): @Composable () -> Unit = {
    if (minTouchTargetSize != DpSize.Unspecified) {
        // A left handle is placed at the Row's right edge and a right handle at its left edge, so
        // the extra touch area extends away from the selected text.
        Row(
            horizontalArrangement = if (isLeft) Arrangement.Absolute.Right else Arrangement.Absolute.Left,
            modifier = modifier.requiredSizeIn(
                minWidth = minTouchTargetSize.width,
                minHeight = minTouchTargetSize.height
            )
        ) {
            // The caller's modifier is already on the Row, so the icon gets a plain Modifier.
            SelectionHandleIcon(Modifier, { handle.position().isSpecified }, isLeft)
        }
    } else {
        SelectionHandleIcon(modifier, { handle.position().isSpecified }, isLeft)
    }
}
