package config

import kotlinx.serialization.Serializable

/**
 * An override condition on the operating system: its name and the versions it applies to.
 */
@Serializable(with = OsOverrideSerializer::class)
data class OsOverride(
    val name: String? = null,
    val version: VersionRange? = null
) {
    // Deserialization constructor: bits of presenceMask mark the fields present in the input
    constructor(presenceMask: Int, name: String?, version: VersionRange?) : this(
        if ((presenceMask and 1) == 0) null else name,
        if ((presenceMask and 2) == 0) null else version
    )
}
