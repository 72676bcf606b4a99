/*
 * Serializable holder for optional version and schema strings, both defaulting to null.
 */
package app.config.model

import kotlinx.serialization.Serializable

@Serializable
data class Meta(
    val version: String? = null,
    val schema: String? = null
)
