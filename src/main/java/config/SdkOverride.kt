/*
 * Holds an optional os string and VersionRange, both defaulting to null.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
public data class SdkOverride(
    val os: String? = null,
    val version: VersionRange? = null,
)
