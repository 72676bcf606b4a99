/*
 * Delivery option at checkout; CheckoutResponse matches store carts to it by id and checks its
 * type for pickup.
 */
package checkout2

import java.io.Serializable

data class DeliveryMethod(
    val id: DeliveryMethodId,
    val code: DeliveryMethodCode,
    val title: String,
    val description: String,
    val logo: Logo,
    val type: DeliveryMethodType,
    val nearestPoints: List<Any>?,
) : Serializable
