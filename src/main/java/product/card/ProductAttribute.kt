/*
 * Pairs an attribute's label with its value, plus an optional separator label.
 */
package product.card

import com.valvotra.thesign.resources.Label

data class ProductAttribute(
    val label: Label,
    val value: Label,
    val separator: Label?,
)
