/*
 * Holds one label and value pair; both are required, non-null strings.
 */
package app.cart2

import java.io.Serializable

data class ProductAttribute(
    val label: String,
    val value: String
) : Serializable
