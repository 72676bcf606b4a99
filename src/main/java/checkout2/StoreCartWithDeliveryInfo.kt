/*
 * Holds one store's part of the cart with its delivery options and current selection, and finds
 * the chosen delivery method.
 */
package checkout2

import app.base2.StoreBasicInfo
import app.cart2.StoreCartItem
import java.io.Serializable

data class StoreCartWithDeliveryInfo(
    val storeCartQuantity: Int,
    val deliveryTime: String?,
    val store: StoreBasicInfo,
    val deliveryMethods: List<DeliveryMethodsPerStore>,
    val selectedDeliveryMethodId: DeliveryMethodId?,
    val selectedPaymentDeliveryType: PaymentDeliveryType?,
    val selectedPoint: Shipment?,
    val items: List<StoreCartItem>,
) : Serializable {
    fun findSelectedDeliveryMethod(): DeliveryMethodsPerStore? {
        // When a payment delivery type is selected, a method must match both id and type, so two
        // methods that share an id are told apart by type.
        return if (selectedPaymentDeliveryType != null) {
            deliveryMethods.find { it.id == selectedDeliveryMethodId && it.paymentDeliveryType == selectedPaymentDeliveryType }
        } else {
            // Without a selected type, the first method with a matching id wins, and the result is
            // null if none matches.
            deliveryMethods.find { it.id == selectedDeliveryMethodId }
        }
    }
}
