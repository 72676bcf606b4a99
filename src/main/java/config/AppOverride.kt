package config

import kotlinx.serialization.Serializable

/**
 * An override condition on the host app: its package name, operating system and versions.
 */
@Serializable(with = AppOverrideSerializer::class)
data class AppOverride(
    val packageName: String? = null,
    val os: String? = null,
    val version: VersionRange? = null
)
