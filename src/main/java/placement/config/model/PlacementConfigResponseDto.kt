/*
 * A placement config response: optional content and impression URL, both null when absent from
 * input.
 */
package placement.config.model

import kotlinx.serialization.Serializable

@Serializable(with = PlacementConfigResponseDtoSerializer::class)
data class PlacementConfigResponseDto(
    val content: PlacementConfigContent? = null,
    val impressionUrl: String? = null,
)
