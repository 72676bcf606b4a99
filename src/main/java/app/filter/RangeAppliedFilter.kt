/*
 * A range filter for one filter id where either bound may be null.
 */
package app.filter

import java.math.BigDecimal

data class RangeAppliedFilter(
    val id: FilterId,
    val fromRange: BigDecimal?,
    val toRange: BigDecimal?,
) : RangeFilter()
