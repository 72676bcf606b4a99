/*
 * Wraps an optional color value that stays null when none is given.
 */
package pl.jaltavik.data.model.product

data class ProductColor(
    val value: Value? = null
)
