/*
 * The value defaults to a no-argument ManufacturerValue, so it is never null.
 */
package pl.jaltavik.data.model.product

data class Manufacturer(
    val value: ManufacturerValue = ManufacturerValue()
)
