/*
 * Caption labels for color, size and quantity, plus an optional check-similar label.
 */
package product.card

import com.valvotra.thesign.resources.Label

data class LabelsConfig(
    val color: Label,
    val size: Label,
    val quantity: Label,
    val checkSimilar: Label? = null,
)
