/*
 * A single placement node: six optional strings, all null by default, read and written by
 * PlacementConfigNodeSerializer.
 */
package placement.config.model

import kotlinx.serialization.Serializable

@Serializable(with = PlacementConfigNodeSerializer::class)
data class PlacementConfigNode(
    val type: String? = null,
    val name: String? = null,
    val value: String? = null,
    val label: String? = null,
    val url: String? = null,
    val alternativeText: String? = null,
)
