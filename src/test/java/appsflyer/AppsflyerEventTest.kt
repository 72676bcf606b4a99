/*
 * Checks how the AppsFlyer add-to-cart and purchase events turn generic analytics events into an
 * event name and a parameter map. The add-to-cart event copies a single item's values as they are
 * and leaves out keys whose value is null. Both purchase events join each per-item value with
 * commas in item order, and an item's missing value becomes an empty entry, so every list keeps
 * one slot per item.
 */
package appsflyer

import analytics.event.GenericAddToCartEvent
import analytics.event.GenericPurchase3PEvent
import analytics.event.GenericPurchaseEvent
import app.product.GenericCategoryNameList
import app.product.GenericCheckoutProduct
import app.product.GenericSimpleProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import tracking.AppsFlyerEvent

class AppsflyerEventTest {

    /**
     * Builds a checkout product whose category id is "c" plus the id, so items "a" and "b" give
     * "ca,cb"; only the id, the price and the first category name differ between items.
     */
    private fun product(id: String, price: Double, category: String?) = GenericCheckoutProduct(
        id, "Name $id", "Brand", null, price, "PLN", "Shop", null, "38", 1, "38", 1, "38", null, null, 2,
        GenericCategoryNameList(category, null, null, null, null), "c$id", "courier", null, null,
    )

    @Test
    fun addToCartMergesTheItemsParametersAndLeavesMissingValuesOut() {
        val item = GenericSimpleProduct("p1", "Boot", "Brand", null, 99.0, "PLN", null, "38", 1, null, null, true)
        // The nulls in the event and in the item must keep campaign_id and brand_id out of the map
        // entirely, rather than present with a null value.
        val event: AppsFlyerEvent = AddToCartEvent(GenericAddToCartEvent(null, "hash", item, "Shoes", null))
        assertEquals("af_add_to_cart", event.eventName)
        assertEquals("hash", event.params["campaign_hash"])
        assertEquals("Shoes", event.params["item_list_name"])
        assertEquals("p1", event.params["af_content_id"])
        // For a single item the price stays a Double, while the purchase events carry prices as
        // joined text.
        assertEquals(99.0, event.params["af_price"])
        assertFalse(event.params.containsKey("campaign_id"))
        assertFalse(event.params.containsKey("brand_id"))
    }

    @Test
    fun purchaseJoinsItemValuesInItemOrderAndLeavesMissingCategoriesEmpty() {
        val event = AppsflyerPurchaseEvent(
            GenericPurchaseEvent("t1", "r1", null, "card", "courier", 129.5, 10.0, "PLN",
                arrayListOf(product("a", 9.5, "Shoes"), product("b", 20.0, null)), 129.5, 0.0, false)
        )
        assertEquals("af_purchase", event.eventName)
        assertEquals("a,b", event.params["af_content_id"])
        // The prices are joined through Double's text form, so 20.0 keeps its ".0".
        assertEquals("9.5,20.0", event.params["af_price"])
        assertEquals("ca,cb", event.params["category_id"])
        // The second item's null category still takes its slot, which leaves the empty entry after
        // the comma.
        assertEquals("Shoes,", event.params["category_name"])
        assertFalse(event.params.containsKey("coupon"))
    }

    @Test
    fun purchase3PKeepsOneEntryPerItemWhereValuesAreMissing() {
        val event = AppsflyerPurchase3PEvent(
            GenericPurchase3PEvent("t1", "r1", null, "card", "courier", 29.5, 0.0, "PLN",
                arrayListOf(product("a", 9.5, null), product("b", 20.0, "Shoes").copy(itemBrandID = "b2")), 29.5)
        )
        assertEquals("a,b", event.params["af_content_id"])
        assertEquals(",b2", event.params["brand_id"])
        assertEquals(",Shoes", event.params["category_name"])
    }
}
