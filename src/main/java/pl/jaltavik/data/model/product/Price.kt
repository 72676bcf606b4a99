/*
 * Holds domain prices nested in two string-keyed maps; the outer map may be null.
 */
package pl.jaltavik.data.model.product

import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

data class Price(
    val value: Map<String, Map<String, PriceWithCurrency>>? = emptyMap()
)
