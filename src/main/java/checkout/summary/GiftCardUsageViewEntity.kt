/*
 * Pairs a label with a plain usage string for display.
 */
package checkout.summary

import com.valvotra.thesign.resources.Label

data class GiftCardUsageViewEntity(
    val label: Label,
    val usage: String
)
