/*
 * Pairs a Currency2 with an optional BigDecimal rate, which may be null.
 */
package app.progress

import app.money.Currency2
import java.math.BigDecimal

data class AdoptedCurrency(
    val rate: BigDecimal?,
    val currency: Currency2,
)
