/*
 * Checks how two Firebase event wrappers turn generic analytics events into parameter maps: values
 * that are null are left out, and a product display event lists its product as an item with
 * category names merged into that item's parameters.
 */
package app.analytics.events

import analytics.FirebaseProduct
import analytics.event.GenericFiltersEvent
import analytics.event.ProductDisplayEvent
import app.product.GenericCategoryNameList
import app.product.GenericProduct
import org.junit.Assert.assertEquals
import org.junit.Test

class FirebaseEventTest {

    @Test
    fun missingValuesAreLeftOutOfTheParams() {
        // Of the fifteen constructor values, six are non-null, and exactly those six appear as
        // params. False is kept, since only null is dropped.
        val filters = FirebaseFiltersEvent(
            GenericFiltersEvent("price_asc", 10.0, null, null, false, null, null, null, null, 99.5, "42", true, null, null, null)
        )
        assertEquals(
            mapOf(
                "filter_sort" to "price_asc", "filter_price_from" to 10.0, "filters_promotion" to false,
                "user_filter_price_to" to 99.5, "user_filter_size" to "42", "user_filters_promotion" to true,
            ),
            filters.params,
        )
    }

    @Test
    fun productItemsCarryTheirParametersWithTheCategoryNamesMergedIn() {
        val product = GenericProduct(
            "p1", "Boot", "Brand", null, 199.0, "PLN", "own", "Shop", null, "regular", true, null, null,
            3, "38|39|40", 2, "38|40", null, false, null, 1,
            GenericCategoryNameList("Shoes", "Boots", null, null, null), "7|9", "", "NORMAL",
        )
        val event = FirebaseProductDisplayEvent(ProductDisplayEvent(product, null))
        // The display event is reported under the name view_item.
        assertEquals("view_item", event.eventName)
        val items = event.params["items"] as List<*>
        // The items param is a list of FirebaseProduct, and getParameters gives the single
        // product's own map.
        val parameters = (items.single() as FirebaseProduct).getParameters()
        assertEquals("p1", parameters["item_id"])
        assertEquals(199.0, parameters["price"])
        assertEquals(listOf("Boot", "Brand", "PLN", 3, "38|39|40", 2, "38|40", 1), listOf("item_name", "item_brand", "currency",
            "sizes_total_count", "sizes_total_id", "sizes_available_count", "sizes_available_id", "quantity").map { parameters[it] })
        // Category names fill item_category, then item_category2. The null third level leaves the
        // key item_category3 out altogether.
        assertEquals("Shoes", parameters["item_category"])
        assertEquals("Boots", parameters["item_category2"])
        assertEquals(false, parameters.containsKey("item_category3"))
        // Keys with no value are absent from the map rather than present with null.
        assertEquals(false, parameters.containsKey("brand_id"))
        assertEquals(false, parameters.containsKey("price_before_discount"))
    }
}
