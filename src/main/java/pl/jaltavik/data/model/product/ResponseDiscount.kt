/*
 * Holds discount prices in a nullable two-level keyed map, empty by default.
 */
package pl.jaltavik.data.model.product

import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

data class ResponseDiscount(
    val value: Map<String, Map<String, PriceWithCurrency>>? = emptyMap()
)
