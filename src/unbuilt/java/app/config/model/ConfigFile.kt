/*
 * Top-level configuration document: a required meta block and a required configuration block,
 * handled by ConfigFileSerializer.
 */
package app.config.model

import kotlinx.serialization.Serializable

@Serializable(with = ConfigFileSerializer::class)
internal data class ConfigFile(val meta: Meta, val configuration: Configuration)
