/*
 * Checks how Ixlera payment and purchase events flatten their product lists into comma-joined
 * parameters, keeping one slot per item even where a value is missing.
 */
package app.analytics.ixlera

import analytics.event.GenericPaymentEvent
import analytics.event.GenericPurchaseEvent
import app.product.GenericCategoryNameList
import app.product.GenericCheckoutProduct
import org.junit.Assert.assertEquals
import org.junit.Test

class IxleraEventTest {

    /**
     * Only id, price, category and base price vary. Every product has quantity 2 and shipping type
     * courier.
     */
    private fun product(id: String, price: Double, category: String?, basePrice: Double? = null) = GenericCheckoutProduct(
        id, "Name $id", "Brand", null, price, "PLN", "Shop", basePrice, "38", 1, "38", 1, "38", null, null, 2,
        GenericCategoryNameList(category, null, null, null, null), "", "courier", null, null,
    )

    @Test
    fun itemValuesAreJoinedInItemOrderAndMissingCategoriesLeftEmpty() {
        val event = IxleraPaymentEvent(
            GenericPaymentEvent(true, "card", "PLN", arrayListOf(product("a", 9.5, "Shoes"), product("b", 20.0, null)))
        )
        assertEquals("mod_checkout_payment", event.eventName)
        assertEquals("a,b", event.params["sku"])
        assertEquals("Name a,Name b", event.params["name"])
        assertEquals("9.5,20.0", event.params["finalUnitPrice"])
        // A null category leaves an empty slot after the comma, so positions still line up with
        // sku.
        assertEquals("Shoes,", event.params["category_name"])
        assertEquals("courier,courier", event.params["shipping_type"])
        // Scalar values pass through unjoined, while quantity is joined per item.
        assertEquals(listOf(true, "card", "PLN", "2,2"), listOf("prefilled", "payment_type", "currency", "quantity").map { event.params[it] })
    }

    @Test
    fun purchaseListsKeepOnePlacePerItem() {
        val event = IxleraPurchaseEvent(
            GenericPurchaseEvent("t1", "r1", null, "card", "courier", 29.5, 0.0, "PLN",
                arrayListOf(product("a", 9.5, null), product("b", 20.0, "Shoes", basePrice = 25.0)), 29.5, 0.0, false)
        )
        assertEquals("a,b", event.params["product_id"])
        assertEquals(",Shoes", event.params["category_name"])
        // A missing base price leaves its slot empty too: item a has none, and item b has 25.0.
        assertEquals(",25.0", event.params["regularUnitPrice"])
    }
}
