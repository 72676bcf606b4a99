/*
 * Numeric range filter with BigDecimal bounds, decimal places and a value-type label.
 */
package app.filter

import java.math.BigDecimal

data class RangeSearchFilter(
    val id: FilterId,
    val label: String,
    val minRange: BigDecimal,
    val maxRange: BigDecimal,
    val decimalPlaces: Int,
    val valueTypeLabel: String
) : BaseEntity()
