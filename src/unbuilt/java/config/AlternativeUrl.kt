/*
 * Lists alternative URLs, environments and regions for an Endpoint; only isFallback has a default,
 * false.
 */
package config

import endpoints.Endpoint
import kotlinx.serialization.Serializable

@Serializable
public data class AlternativeUrl(
    val isFallback: Boolean = false,
    val alternatives: List<String>,
    val environments: List<String>,
    val regions: List<String>,
    val endpoint: Endpoint,
)
