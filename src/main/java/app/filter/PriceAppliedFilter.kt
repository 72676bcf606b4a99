/*
 * An applied price filter where both bounds and the discount flag are nullable.
 */
package app.filter

import java.math.BigDecimal

data class PriceAppliedFilter(
    val fromPrice: BigDecimal?,
    val toPrice: BigDecimal?,
    val onlyDiscountProducts: Boolean?,
) : AppliedFilter(){
}
