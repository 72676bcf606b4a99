/*
 * Serializable holder of a single description string for a long text section.
 */
package app.base

import java.io.Serializable

data class LongDescriptionSectionItem(val description: String) : Serializable
