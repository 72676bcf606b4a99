/*
 * Groups the label, icon and link label that TranslationItem draws in one row.
 */
package app.review2

import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label

data class TranslationData(
    val label: Label,
    val icon: Image.ResourceImage,
    val linkLabel: Label
)
