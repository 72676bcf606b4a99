package app.animation.content

import androidx.compose.runtime.Composable
import app.image3.SubcomposeImageScope

import r.l_2

import app.ui.product.BufferedSourceFactory

/**
 * Holds what the animated switch needs to draw its content, so a single instance can be invoked
 * for either state of the switch.
 */
class TransitionContentRenderer(
    val state: SubcomposeImageScope,
    val items: AnimatedItemsState,
    val onDispose: () -> Unit,
) {
    // Content of the animated switch: the item list when shown, the empty content otherwise.
    @Composable
    operator fun invoke(enterExit: l_2, isNonEmptyStateFn: Boolean) {
        if (isNonEmptyStateFn) {
            animatedItems(state, items, onDispose)
        } else {
            BufferedSourceFactory.emptyContent()
        }
    }
}
