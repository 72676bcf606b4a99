package app.analytics.ixlera

import analytics.event.GenericPaymentEvent
import app.product.GenericCategoryNameList
import app.product.GenericCheckoutProduct
import org.junit.Assert.assertEquals
import org.junit.Test

class IxleraEventTest {

    private fun product(id: String, price: Double, category: String?) = GenericCheckoutProduct(
        id, "Name $id", "Brand", null, price, "PLN", "Shop", null, "38", 1, "38", 1, "38", null, null, 2,
        GenericCategoryNameList(category, null, null, null, null), "", "courier", null, null,
    )

    @Test
    fun itemValuesAreJoinedInItemOrderAndMissingCategoriesLeftOut() {
        val event = IxleraPaymentEvent(
            GenericPaymentEvent(true, "card", "PLN", arrayListOf(product("a", 9.5, "Shoes"), product("b", 20.0, null)))
        )
        assertEquals("mod_checkout_payment", event.eventName)
        assertEquals("a,b", event.params["sku"])
        assertEquals("Name a,Name b", event.params["name"])
        assertEquals("9.5,20.0", event.params["finalUnitPrice"])
        assertEquals("Shoes", event.params["category_name"])
        assertEquals("courier,courier", event.params["shipping_type"])
        assertEquals(listOf(true, "card", "PLN", "2,2"), listOf("prefilled", "payment_type", "currency", "quantity").map { event.params[it] })
    }
}
