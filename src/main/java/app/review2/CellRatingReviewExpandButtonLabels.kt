/*
 * Pairs the expand and narrow labels handed to the expandable review text.
 */
package app.review2

import com.valvotra.thesign.resources.Label

data class CellRatingReviewExpandButtonLabels(
    val expandLabel: Label,
    val narrowLabel: Label
)
