/*
 * Serializable pairing of a label string with its description text.
 */
package app.base

import java.io.Serializable

data class LabelSectionItem(
    val label: String,
    val description: String,
) : Serializable
