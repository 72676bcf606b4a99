/*
 * Groups the display labels for days, hours, minutes and seconds.
 */
package app.ui.layout

import com.valvotra.thesign.resources.Label

data class LabelsConfig(
    val days: Label,
    val hours: Label,
    val minutes: Label,
    val seconds: Label
)
