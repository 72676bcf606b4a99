/*
 * Adds every element of items to a lazy list, each drawn by itemContent, with a spacer `spacing`
 * dp wide before the first and after the last; nothing is inserted between items.
 */
package ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("FunctionName")
fun LazyListScope.LazyRow(
    items: List<Any?>,
    spacing: Float,
    itemContent: @Composable (Any?) -> Unit,
) {
    item {
        Spacer(Modifier.width(spacing.dp))
    }

    itemsIndexed(items) { _, item ->

        itemContent(item)
    }

    item {
        Spacer(Modifier.width(spacing.dp))
    }
}
