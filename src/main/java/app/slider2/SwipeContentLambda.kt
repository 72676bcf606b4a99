/*
 * Turns a raw composable lambda into a plain composable function; kinds 0, 1 and 2 invoke it
 * directly with changed flags 0, so it runs without a wrapping layout.
 */
package app.slider2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

internal fun SwipeContentLambda(
    kind: Int,
    content: ComposableLambda,
): @Composable () -> Unit {
    if (kind == 0 || kind == 1 || kind == 2) {
        return { content.invoke(currentComposer, 0) }
    }
    // Any other kind lays the content out in a column.
    return { Column { content.invoke(this, currentComposer, 6) } }
}
