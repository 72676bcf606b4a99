package appsflyer

import app.filter.FilterId
import app.filter.FilterItemId
import app.filter.MultiSelectAppliedFilter
import app.product.GenericCategoryNameList
import app.product.GenericCheckoutProduct
import org.junit.Assert.assertEquals
import org.junit.Test

class MultiLambdaTest {

    @Test
    fun readsTheCategoryIdsAndJoinsTheSelectedFilterValues() {
        val product = GenericCheckoutProduct(
            "p1", "Boot", "Brand", null, 99.0, "PLN", "Shop", null, "38", 1, "38", 1, "38", null, null, 2,
            GenericCategoryNameList("Shoes", null, null, null, null), "10,11", "courier", null, null,
        )
        assertEquals("10,11", MultiLambda(7).invoke(product))

        val filter = MultiSelectAppliedFilter(FilterId("color"), listOf(FilterItemId("red"), FilterItemId("blue")))
        assertEquals("red,blue", MultiLambda(28).invoke(filter))
        assertEquals("", MultiLambda(28).invoke(filter.copy(selectedItemIds = emptyList<FilterItemId>())))
    }
}
