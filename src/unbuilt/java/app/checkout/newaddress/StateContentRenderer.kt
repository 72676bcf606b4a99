/*
 * Maps a state object to the dialog or menu composable that shows it, and sends that composable's
 * callbacks back through one handler. The kind chosen at construction picks a branch, and a type
 * check on the state picks what to draw within it. For kinds 0 to 7, a state of a type the branch
 * does not match draws nothing. Callbacks reach onEvent in one of three forms: as Unit for plain
 * dismissals, as the raw event, or paired with the state that produced it.
 */
package app.checkout.newaddress

import androidx.compose.runtime.Composable
import app.actionmenu.ActionMenuItemState
import app.actionmenu.ActionMenuList
import app.actions3.QuantitySelector
import app.actions3.SizeSelector
import addressform.CitySelectionDialogState
import app.cart.CartUnavailableProductsDialog
import app.cartdialog.MerchantDialogTitleProvider
import app.checkout.form.renderPlaceSuggestions
import app.compose3.UnavailableMethodDialog
import app.mapping2.NotificationsDialogState
import app.mapping2.PaymentFailedDialogState
import app.mapping2.RateAppDialogState
import app.onboarding.AppearanceModeSelector
import app.theme6.UnavailableMethodDialogState
import app.ui.apperror.showMerchantAboutDialog
import cart.dialog.CartItemContextMenuState
import cart.dialog.CartItemStatus
import cart.dialog.ChangeQuantityDialogState
import cart.dialog.DismissibleDialogState
import cart.dialog.SizeVariantsDialogState
import cart.dialog.UnavailableProductsDialogState
import checkout.finalize.enableNotificationsDialog
import checkout.finalize.failedPaymentDialog
import checkout.finalize.rateAppDialog
import com.valvotra.thesign.resources.Label
import delivery.showUnavailableDialog
import delivery2.UnavailableDeliveryMethodDialogState
import pl.jaltavik.eobuwieapp.R
import resources.LocalResourceCatalog

// Renders the content for one of several screens, selected by [kind]; every action is passed on to [onEvent].
class StateContentRenderer(
    val kind: Int,
    val onEvent: (Any) -> Unit
) {
    @Composable
    operator fun invoke(state: Any) {
        when (kind) {
            // Kinds 0, 6 and 7 render the same place suggestions, and each suggestion event goes
            // to onEvent unchanged.
            0 -> {
                if (state is CitySelectionDialogState) {
                    renderPlaceSuggestions(state = state, onEvent = { onEvent(it) })
                }
            }
            1 -> {
                if (state is MerchantDialogTitleProvider) {
                    // Only the type of the state is checked here, and its contents are never read;
                    // dismissing sends Unit.
                    showMerchantAboutDialog(onDismiss = { onEvent(Unit) })
                }
            }
            2 -> {
                if (state is UnavailableMethodDialogState) {
                    UnavailableMethodDialog(onDismiss = { onEvent(Unit) })
                }
            }
            3 -> {
                if (state is UnavailableDeliveryMethodDialogState) {
                    // The dialog text comes from the state's description.
                    showUnavailableDialog(
                        state.description,
                        onDismissClicked = { onEvent(Unit) }
                    )
                }
            }
            4 -> {
                if (state is CartItemContextMenuState) {
                    val contextItem = state.contextItem
                    val goldProductId = state.goldProductId
                    // The menu entries depend on whether the item can still be bought and changed.
                    val status = if (goldProductId != null && contextItem.productDetails.productId == goldProductId) {
                        CartItemStatus.GOLD_SUBSCRIPTION
                    } else {
                        val productDetails = contextItem.productDetails
                        if (!productDetails.isAvailable) {
                            CartItemStatus.PRODUCT_NOT_AVAILABLE
                        } else if (!productDetails.productSizeVariant.isAvailable) {
                            CartItemStatus.SIZE_NOT_AVAILABLE
                        } else {
                            CartItemStatus.BASIC
                        }
                    }
                    // A new list is built on each composition and given to the menu through
                    // state.copy, so the incoming state keeps its own items. The entries follow a
                    // fixed order: go to product, change quantity, change size, remove.
                    val items = ArrayList<ActionMenuItemState>()
                    when (status) {
                        CartItemStatus.BASIC -> {
                            if (contextItem.productDetails.hasProductPage) {
                                items.add(CartItemContextMenuState.goToProductAction())
                            }
                            // Looks up the offer for the item's store in the selected size
                            // variant; with no offer, the quantity counts as 0.
                            val maxQuantity = contextItem.productDetails
                                .productSizeVariant
                                .findOfferForStore(contextItem.storeId)
                                ?.quantity ?: 0
                            // The quantity entry appears only when at least two units are on
                            // offer. With 0 or 1 it is left out, and with 3 it is shown.
                            if (maxQuantity >= 2) {
                                items.add(
                                    ActionMenuItemState(
                                        "CHANGE_QUANTITY",
                                        Label.of(R.string.cart_more_actions_change_quantity),
                                        LocalResourceCatalog.current.quantityIcon,
                                        "cartActionChangeQuantity"
                                    )
                                )
                            }
                            items.add(CartItemContextMenuState.changeSizeAction())
                            items.add(CartItemContextMenuState.removeAction())
                        }
                        CartItemStatus.SIZE_NOT_AVAILABLE -> {
                            if (contextItem.productDetails.hasProductPage) {
                                items.add(CartItemContextMenuState.goToProductAction())
                            }
                            items.add(CartItemContextMenuState.changeSizeAction())
                            items.add(CartItemContextMenuState.removeAction())
                        }
                        // Unavailable products and gold subscription items both offer removal
                        // only, even when a product page exists.
                        CartItemStatus.PRODUCT_NOT_AVAILABLE -> {
                            items.add(CartItemContextMenuState.removeAction())
                        }
                        CartItemStatus.GOLD_SUBSCRIPTION -> {
                            items.add(CartItemContextMenuState.removeAction())
                        }
                    }
                    ActionMenuList(
                        null,
                        state.copy(items = items),
                        { onEvent(state to it) },
                        null
                    )
                } else if (state is SizeVariantsDialogState) {
                    // A null size variant list is shown as an empty selector, so the dialog is
                    // still drawn.
                    SizeSelector(
                        sizeVariants = state.cartItem
                            .productDetails
                            .productSizeVariants ?: emptyList(),
                        onEvent = { onEvent(state to it) }
                    )
                } else if (state is ChangeQuantityDialogState) {
                    // Uses the same store-offer lookup as the menu's quantity check, so a missing
                    // offer gives a maximum of 0.
                    QuantitySelector(
                        maxQuantity = state.cartItem.productDetails
                            .productSizeVariant
                            .findOfferForStore(state.cartItem.storeId)
                            ?.quantity ?: 0,
                        onEvent = { onEvent(state to it) }
                    )
                } else if (state is UnavailableProductsDialogState) {
                    // Confirm and abort both send Unit.
                    CartUnavailableProductsDialog(
                        state = state,
                        childrenOnConfirm = { onEvent(Unit) },
                        childrenOnAbort = { onEvent(Unit) }
                    )
                } else if (state is DismissibleDialogState) {
                    // This branch is checked after the more specific dialog types, so a state
                    // matching an earlier branch is drawn there and never here.
                    showMerchantAboutDialog(onDismiss = { onEvent(Unit) })
                }
            }
            5 -> {
                when (state) {
                    is PaymentFailedDialogState -> {
                        // The failed-payment callback sends the state itself instead of Unit.
                        failedPaymentDialog { onEvent(state) }
                    }
                    is RateAppDialogState -> {
                        // Both callbacks of the rating dialog send Unit.
                        rateAppDialog(
                            { onEvent(Unit) },
                            { onEvent(Unit) }
                        )
                    }
                    is NotificationsDialogState -> {
                        enableNotificationsDialog({
                            onEvent(Unit)
                        })
                    }
                }
            }
            6 -> {
                if (state is CitySelectionDialogState) {
                    renderPlaceSuggestions(state = state, onEvent = { onEvent(it) })
                }
            }
            7 -> {
                if (state is CitySelectionDialogState) {
                    renderPlaceSuggestions(state = state, onEvent = { onEvent(it) })
                }
            }
            // This branch draws nothing and calls onEvent during composition, so it fires on every
            // composition of this branch, not only on a user action.
            8 -> {
                // Forwards a failure to the handler.
                onEvent(state as Throwable)
            }
            else -> {
                // Any kind outside 0 to 8 ignores the state and hands onEvent to the selector
                // directly.
                AppearanceModeSelector(onEvent)
            }
        }
    }
}
