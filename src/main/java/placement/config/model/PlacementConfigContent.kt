/*
 * Holds an optional list of placement nodes, decoded through the list serializer that the
 * companion keeps for its custom serializer.
 */
package placement.config.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = PlacementConfigContentSerializer::class)
data class PlacementConfigContent(
    val nodes: List<PlacementConfigNode>? = null,
) {
    companion object {
        internal val nodeSerializers = arrayOf(ListSerializer(PlacementConfigNodeSerializer))
    }
}
