/*
 * The value defaults to a FashionValue built with its own default label, so value is never null.
 */
package pl.jaltavik.data.model.product

data class Fashion(
    val value: FashionValue = FashionValue()
)
