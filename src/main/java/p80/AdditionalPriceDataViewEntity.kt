/*
 * Holds optional labels for minimal, regular, per-unit and unit prices, their percentages and
 * crossed texts, plus a per-unit highlight flag.
 */
package p80

import com.valvotra.thesign.resources.Label

data class AdditionalPriceDataViewEntity(
    val minimalPrice: Label?,
    val minimalPricePercentage: Label?,
    val regularPrice: Label?,
    val regularPricePercentage: Label?,
    val perUnitPrice: Label?,
    val perUnitHighlighted: Boolean,
    val unitPrice: Label?,
    val minimalPriceCrossedText: Label?,
    val regularPriceCrossedText: Label?
)
