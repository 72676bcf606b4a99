/*
 * Serializable holder of the single description string for a point section.
 */
package app.base

import java.io.Serializable

data class PointSectionItem(
    val description: String,
) : Serializable
