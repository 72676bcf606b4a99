/*
 * Composable called once per index. It looks up the item, gets a scale from the state using the
 * index and the key count, and renders the item with a remembered click handler.
 */
package app.animation.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import app.dispatch.j_2

class AnimatedItemContent(
    val items: ArrayList<ListItem>,
    val state: AnimatedItemsState,
    val keys: ArrayList<*>,
    val listener: (ListItem) -> Unit,
) {

    @Composable
    operator fun invoke(scope: j_2, i: Int) {
        val selectedItem = items[i]
        val scale = state.itemTransition(i, keys.size)
        // Keyed on listener and item, so the handler is rebuilt only when either changes. Kind 0
        // of DeferredTaskRunner calls listener with the item.
        val onClick = remember(listener, selectedItem) { DeferredTaskRunner(0, listener, selectedItem) }
        animatedItem(selectedItem, state, scale, onClick)
    }

}
