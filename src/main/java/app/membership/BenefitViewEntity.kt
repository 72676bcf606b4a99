/*
 * Holds one benefit entry: a display label and an optional deeplink, null when there is none.
 */
package app.membership

import com.valvotra.thesign.resources.Label

data class BenefitViewEntity(
    val title: Label,
    val deeplink: String? = null
)
