/*
 * One benefit row: a title label and an optional private deeplink label.
 */
package app.club.phone

import com.valvotra.thesign.resources.Label

data class BenefitEntry(
    val title: Label,
    private val deeplink: Label? = null,
)
