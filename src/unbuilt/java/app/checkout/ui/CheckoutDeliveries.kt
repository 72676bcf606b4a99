/*
 * Renders one delivery block for each store cart in a checkout response. `renderDeliveryPoints`
 * walks the carts in order and gives each one a 1-based merchant number and the total cart count.
 * It derives each cart's visibility from whether the cart holds `selectedProduct`, and passes the
 * caller's `isVisible` on as `isEdit`. `renderDeliveryPoint` keeps a saveable expanded flag that
 * the header toggles and that decides whether the cart items appear. It then resolves the cart's
 * selected delivery method against the response's method list into a `CheckoutDeliveriesPoint` for
 * the delivery method section.
 */
package app.checkout.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.checkout.header.CheckoutDeliveriesHeader
import app.checkout.model.CheckoutDeliveriesPoint
import app.checkout.state.itemMatchesId
import app.measure.labelOf
import app.net.deliveryMethodDescription
import app.net.deliveryMethodName
import app.pricing.ProductId
import app.ui.spacing.LocalSpacing
import app.ui.spacer.VerticalSpacer
import app.ui.testing.testTagId
import app.ui.theme.LocalIcons
import checkout2.CheckoutResponse
import checkout2.StoreCartWithDeliveryInfo

@Composable
fun renderDeliveryPoints(
    checkoutResponse: CheckoutResponse,
    isLoading: Boolean,
    isVisible: Boolean,
    selectedProduct: ProductId?,
    openDeliveryMethods: (StoreCartWithDeliveryInfo) -> Unit,
    onSelectAnotherDeliveryPoint: (StoreCartWithDeliveryInfo) -> Unit,
    onMerchantNameClicked: () -> Unit,
) {
    // The count is read once and shared by every cart. With three carts, the merchants get numbers
    // 1, 2 and 3 from `index + 1`, and each gets `merchantCount` 3.
    val storeCount = checkoutResponse.cart.storeCarts.size
    checkoutResponse.cart.storeCarts.forEachIndexed { index, storeCart ->
        renderDeliveryPoint(
            storeCart = storeCart,
            checkoutResponse = checkoutResponse,
            merchantNumber = index + 1,
            merchantCount = storeCount,
            isLoading = isLoading,
            isVisible = storeCart.itemMatchesId(selectedProduct),
            isEdit = isVisible,
            onOpenDeliveryMethods = openDeliveryMethods,
            onSelectAnotherDeliveryPoint = onSelectAnotherDeliveryPoint,
            onMerchantNameClicked = onMerchantNameClicked
        )
    }
}

@Composable
fun renderDeliveryPoint(
    storeCart: StoreCartWithDeliveryInfo,
    checkoutResponse: CheckoutResponse,
    merchantNumber: Int,
    merchantCount: Int,
    isLoading: Boolean,
    isVisible: Boolean,
    isEdit: Boolean,
    onOpenDeliveryMethods: (StoreCartWithDeliveryInfo) -> Unit,
    onSelectAnotherDeliveryPoint: (StoreCartWithDeliveryInfo) -> Unit,
    onMerchantNameClicked: () -> Unit
) {
    // Animates height changes, such as the item list appearing or disappearing when the header
    // toggles the expanded flag.
    Column(Modifier.animateContentSize()) {
        // keyed by the store cart so every merchant keeps its own expanded state
        val cartItemsExpanded = rememberSaveable(key = storeCart.hashCode().toString()) { mutableStateOf(false) }
        // Both icons are read on every composition, and the header receives the collapse icon only
        // while the items are expanded.
        val collapseIcon = LocalIcons.current.collapse
        val expandIcon = LocalIcons.current.expand

        // The last argument flips the saved flag, which recomposes this column and shows or hides
        // `renderCartItems`.
        CheckoutDeliveriesHeader(
            storeCart.store,
            merchantNumber,
            merchantCount,
            isLoading,
            onMerchantNameClicked,
            Modifier.testTagId("checkoutCartHeader"),
            if (cartItemsExpanded.value) collapseIcon else expandIcon,
            { cartItemsExpanded.value = !cartItemsExpanded.value }
        )

        if (cartItemsExpanded.value) {
            renderCartItems(storeCart)
        }

        val selectedDelivery = storeCart.selectedDelivery
        val paymentDeliveryType = storeCart.selectedPaymentDeliveryType
        // Stays null when the cart has no selected delivery. `firstOrNull` also yields null when
        // `selectedDeliveryMethodId` matches no entry in `deliveryMethods`.
        val deliveryPoint = if (selectedDelivery != null) {
            checkoutResponse.deliveryMethods
                .firstOrNull { it.id == storeCart.selectedDeliveryMethodId }
                ?.let { deliveryMethod ->
                    val logo = deliveryMethod.logo
                    // Availability and price come from the cart's selected delivery, not from the
                    // shared method entry.
                    val isAvailable = selectedDelivery.available
                    // Null when `deliveryCostInfo` is absent, so the point can carry no price.
                    val price = selectedDelivery.deliveryCostInfo?.price

                    val name = deliveryMethodName(deliveryMethod, paymentDeliveryType)

                    // The payment delivery type's label is computed only when that type is
                    // non-null; otherwise null is passed alongside the method description.
                    val description = deliveryMethodDescription(
                        deliveryMethod.description,
                        paymentDeliveryType?.label()
                    )
                    // Wraps the description with `labelOf` only when one exists, so a null
                    // description stays null.
                    val labelDescription = description?.let { labelOf(it) }

                    CheckoutDeliveriesPoint(logo, name, isAvailable, price, labelDescription)
                }
        } else {
            null
        }

        // Receives a null `deliveryMethod` in either of the two null cases above.
        renderDeliveryMethodSection(
            deliveryMethod = deliveryPoint,
            storeCart = storeCart,
            isEdit = isEdit,
            isVisible = isVisible,
            onOpenDeliveryMethods = { onOpenDeliveryMethods(it) },
            onSelectAnotherDeliveryPoint = { onSelectAnotherDeliveryPoint(it) }
        )
    }
    // Sits outside the animated column, so section spacing follows every merchant block without
    // being part of its animated size.
    VerticalSpacer(LocalSpacing.current.section())
}
