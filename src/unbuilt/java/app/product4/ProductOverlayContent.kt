/*
 * Draws one of two overlays, chosen by a constructor index: the save button row or the app
 * overlay. Both branches read the product page screen state and send user actions through onEvent,
 * with callbacks kept in remember keyed on onEvent.
 */
package app.product4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.home.HomeCallback
import app.offer.ProductPageScreenState
import app.ui.theme.LocalThemeTokens
import app.ui.theme2.contentPadding

class ProductOverlayContent(
    private val index: Int,
    private val onEvent: (UiEvent) -> Unit,
    private val productPageScreenState: ProductPageScreenState
) {
    // Index 0 draws the save button inside AnimatedVisibility; any other index draws the app overlay for the given state
    @Composable
    operator fun invoke(receiver: Any?) {
        when (index) {
            0 -> {
                val saveButtonState = productPageScreenState.saveButtonState
                // A null saveButtonState makes this branch draw nothing.
                if (saveButtonState != null) {
                    // Top, start and end use the same theme content padding; the bottom gets no
                    // padding.
                    val top = contentPadding(LocalThemeTokens.current)
                    val start = contentPadding(LocalThemeTokens.current)
                    val end = contentPadding(LocalThemeTokens.current)
                    val modifier = Modifier.padding(top = top, start = start, end = end)
                    val isSaving = productPageScreenState.isSaving
                    val onSaveClick = remember(onEvent) { HomeCallback(29, onEvent) }
                    val onSecondaryClick = remember(onEvent) { OverlayActionCallback(0, onEvent) }
                    WishlistView(saveButtonState, modifier, onSaveClick, onSecondaryClick, isSaving)
                }
            }
            else -> {
                // The receiver is cast to AppOverlayState, so callers must pass that type; any
                // other value, including null, makes the cast throw.
                AppOverlay(
                    receiver as AppOverlayState,
                    productPageScreenState.appOverlayState,
                    productPageScreenState.appOverlayItems,
                    onEvent
                )
            }
        }
    }
}
