/*
 * The label is non-null and takes its default whenever the constructor omits it.
 */
package pl.jaltavik.data.model.product

data class FashionValue(
    val label: String = ""
)
