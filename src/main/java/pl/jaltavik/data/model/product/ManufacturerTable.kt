/*
 * Unlike Manufacturer, the value here is nullable and defaults to null when omitted.
 */
package pl.jaltavik.data.model.product

data class ManufacturerTable(
    val value: ManufacturerTableValue? = null
)
