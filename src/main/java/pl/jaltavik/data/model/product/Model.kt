/*
 * Wraps one product model text value in a small typed holder.
 */
package pl.jaltavik.data.model.product

data class Model(
    val value: String = ""
)
