/*
 * Pairs one tab's string identifier with its Label, compared by both fields.
 */
package app.tabs

import com.valvotra.thesign.resources.Label

data class TabItem(
    val id: String,
    val label: Label,
)
