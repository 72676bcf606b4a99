/*
 * Holds three optional string settings, all null by default, converted by ConsoleSerializer.
 */
package config

import kotlinx.serialization.Serializable

@Serializable(with = ConsoleSerializer::class)
public data class Console(
    val level: String? = null,
    val privacy: String? = null,
    val logEndpointUrl: String? = null,
) {
    public companion object
}
