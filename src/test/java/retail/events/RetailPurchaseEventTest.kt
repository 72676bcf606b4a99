/*
 * Builds a RetailPurchaseEvent around a GenericPurchaseEvent with two line items and checks its
 * event name, the key order of its payload, and the revenue, currency and quantities it carries.
 */
package retail.events

import analytics.event.GenericPurchaseEvent
import app.product.GenericCategoryNameList
import app.product.GenericCheckoutProduct
import org.junit.Assert.assertEquals
import retail.products.RetailCheckoutProduct
import org.junit.Test

class RetailPurchaseEventTest {

    /**
     * A checkout product in which only the id and the quantity vary; every other field is fixed.
     */
    private fun item(id: String, quantity: Int) = GenericCheckoutProduct(
        id, "Boot", "Brand", null, 99.0, "PLN", "Shop", null, "38", 3, "38|39|40", 2, "38|40", null, null,
        quantity, GenericCategoryNameList("Shoes", null, null, null, null), "7", "courier", null, null,
    )

    @Test
    fun revenueAndCurrencyGoIntoThePurchaseTransaction() {
        val event = RetailPurchaseEvent(
            GenericPurchaseEvent(
                "t1", "r1", null, "card", "courier", 297.0, 10.0, "PLN",
                arrayListOf(item("p1", 1), item("p2", 2)), 297.0, 0.0, false,
            )
        )
        val payload = event.payload
        assertEquals("purchase-complete", event.eventName)
        // purchaseTransaction holds only the revenue and the currency code, 297.0 in PLN, taken
        // from the purchase event.
        assertEquals(mapOf("revenue" to 297.0, "currencyCode" to "PLN"), payload["purchaseTransaction"])
        assertEquals(listOf("productDetails", "cashback_value", "gift_card", "purchaseTransaction"), payload.keys.toList())
        // Each product detail entry is a RetailCheckoutProduct; mapped, they keep the quantities 1
        // and 2 in item order.
        val details = (payload["productDetails"] as List<*>).map { (it as RetailCheckoutProduct).toMap() }
        assertEquals(listOf(1, 2), details.map { it["quantity"] })
    }
}
