/*
 * Renders one store cart as a lazy-list item. It is invoked with an item index, picks that store
 * cart and builds remembered callbacks that map cart actions to UI events. It then passes them to
 * CartContent, followed by a vertical spacer. The read-only flag goes to the click, delete and
 * mark-bought handlers, and its inverse goes to the onboarding handler and CartContent.
 */
package app.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.cart.content.CartContent
import app.cart4.StoreCart
import app.ui.lazy.ItemScope
import app.ui.spacer.VerticalSpacer
import app.ui.theme.LocalSpacing
import cart.dialog.CartScreenState

internal class CartItemsContent(
    private val storeCarts: List<StoreCart>,
    private val readOnly: Boolean,
    private val state: CartScreenState,
    private val storeCartCount: Int,
    private val onEvent: (UiEvent) -> Unit,
    private val onEventWithIndex: (Int, UiEvent) -> Unit,
) : @Composable (ItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: ItemScope,
        index: Int,
    ) {
        // The index must be within storeCarts; an out-of-range index throws.
        val storeCart = storeCarts[index]
        // A cart is active only when it is not read-only.
        val isActive = !readOnly
        val showInfoAboutMerchant = state.showInfoAboutMerchant
        // Only index 0 receives the state's first-item swipe position, and every other cart gets
        // null.
        val firstItemSwipePosition = if (index == 0) {
            state.firstItemSwipePosition
        } else {
            null
        }

        // Remember keys rebuild each handler only when its inputs change, keeping callback
        // instances stable across recompositions.
        val handleProductClick = remember(readOnly, onEvent) {
            ProductClickHandler(readOnly, onEvent)
        }
        val handleDeleteItem = remember(readOnly, onEvent, storeCart) {
            CartItemActionMapper(readOnly, onEvent, storeCart, 1)
        }
        val handleMarkItemBought = remember(readOnly, onEventWithIndex, storeCart) {
            CartItemActionMapper.OnMarkItemBoughtRef(readOnly, onEventWithIndex, storeCart)
        }
        val handleStartSwipeActionsOnboarding = remember(isActive, onEvent, storeCart) {
            CartItemActionMapper.OnStartSwipeActionsOnboardingRef(isActive, onEvent, storeCart)
        }
        val onProductImageLoaded = remember(onEvent) {
            { onEvent(UiEvent.ProductImageLoaded) }
        }

        // Passes a one-based position, index plus one, together with the total store cart count.
        CartContent(
            storeCart = storeCart,
            index = index + 1,
            storeCartCount = storeCartCount,
            showInfoAboutMerchant = showInfoAboutMerchant,
            isActive = isActive,
            firstItemSwipePosition = firstItemSwipePosition,
            onProductClick = handleProductClick,
            onDeleteItem = handleDeleteItem,
            onMarkItemBought = handleMarkItemBought,
            onProductImageLoaded = onProductImageLoaded,
            onStartSwipeActionsOnboarding = handleStartSwipeActionsOnboarding
        )

        VerticalSpacer(LocalSpacing.current.itemSpacing())
    }
}
