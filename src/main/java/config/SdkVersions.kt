/*
 * Wraps one nullable SdkVersion under android, converted by SdkVersionsSerializer.
 */
package config

import kotlinx.serialization.Serializable

@Serializable(with = SdkVersionsSerializer::class)
public data class SdkVersions(
    val android: SdkVersion?,
) {
    public companion object
}
