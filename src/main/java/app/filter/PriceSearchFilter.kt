/*
 * A search filter with non-null minPrice and maxPrice bounds and a discount flag.
 */
package app.filter

import java.math.BigDecimal

data class PriceSearchFilter(
    val minPrice: BigDecimal,
    val maxPrice: BigDecimal,
    val discount: Boolean,
) : SearchFilter()
