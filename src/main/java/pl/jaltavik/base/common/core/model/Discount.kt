/*
 * Pairs a label with an amount; both have defaults, so Discount() is valid.
 */
package pl.jaltavik.base.common.core.model

import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

data class Discount(
    val label: String = "",
    val amount: PriceWithCurrency = PriceWithCurrency(),
)
