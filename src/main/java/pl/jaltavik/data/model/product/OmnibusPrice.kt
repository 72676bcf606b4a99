/*
 * Holds minimal prices nested in two string-keyed maps; the map may be null.
 */
package pl.jaltavik.data.model.product

data class OmnibusPrice(
    val value: Map<String, Map<String, MinimalPriceWithCurrency>>? = emptyMap()
)
