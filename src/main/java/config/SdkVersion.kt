/*
 * Wraps one nullable version name, which SdkVersionSerializer requires on input.
 */
package config

import kotlinx.serialization.Serializable

@Serializable(with = SdkVersionSerializer::class)
public data class SdkVersion(
    val versionName: String?
) {
    public companion object
}
