/*
 * Records whether this setting is enabled for one country string.
 */
package pl.jaltavik.data.model.product

data class ProductFenteRoConfig(
    val country: String,
    val enabled: Boolean
)
