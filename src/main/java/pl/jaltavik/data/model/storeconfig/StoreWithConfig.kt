/*
 * Country-and-enabled pair that the StoreWithConfig list extensions filter and match by country.
 */
package pl.jaltavik.data.model.storeconfig

data class StoreWithConfig(
    val country: String,
    val enabled: Boolean
)
