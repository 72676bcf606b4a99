/*
 * Serializable ordered list of the sections that make up a product's details.
 */
package app.base

import java.io.Serializable

data class ProductDetails(
    val sections: ArrayList<ProductDetailsSection>,
) : Serializable
