/*
 * Serializable pairing of a point label string with its description text.
 */
package app.base

import java.io.Serializable

data class PointLabelSectionItem(
    val label: String,
    val description: String,
) : Serializable
