package config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = VersionOverrideSerializer::class)
data class VersionRange (
    val equal: ArrayList<String>? = null,
    val greaterThanOrEqual: String? = null,
    val lessThanOrEqual: String? = null
) {
    // Deserialization constructor: bits of seen mark the fields present in the input
    constructor(
        seen: Int,
        equal: ArrayList<String>?,
        greaterThanOrEqual: String?,
        lessThanOrEqual: String?
    ) : this(
        if ((seen and 1) == 0) null else equal,
        if ((seen and 2) == 0) null else greaterThanOrEqual,
        if ((seen and 4) == 0) null else lessThanOrEqual
    )

    /**
     * An unparsable version never matches. A range with no constraints (equal null or empty, both
     * bounds null) matches any parsable version.
     */
    fun matches(version: String?): Boolean {
        var result = true
        val parsedVersion = Version.parse(version)
        if (parsedVersion != null) {
            if (
                (equal?.isNotEmpty() == true) ||
                (greaterThanOrEqual != null) ||
                (lessThanOrEqual != null)
            ) {
                // Entries that do not parse are dropped rather than failing the match.
                val equalVersions = equal?.mapNotNull { Version.parse(it) }

                // A listed exact version matches whatever the bounds say. For example, equal
                // ["1.0.0"] with gte "2.0.0" still matches "1.0.0".
                if (equalVersions?.contains(parsedVersion) == true) {
                    return true
                }

                val min = Version.parse(greaterThanOrEqual)
                val max = Version.parse(lessThanOrEqual)

                // Check if the version is within the range
                result = if (min != null && max != null) {
                    // For example, with gte 3.0.0 and lte 1.0.0, both 0.9.0 and 3.1.0 match, but
                    // 2.0.0 does not.
                    if (min > max) {
                        // Inverted bounds: match versions at or above min, or at or below max
                        (parsedVersion >= min) || (parsedVersion <= max)
                    } else {
                        // Inclusive range between min and max
                        (parsedVersion >= min) && (parsedVersion <= max)
                    }
                } else if (min != null) {
                    parsedVersion >= min
                } else if (max != null) {
                    parsedVersion <= max
                } else {
                    // Reached when only equal was given and did not match, or when neither bound
                    // parses.
                    false
                }
            }
        } else {
            // Do not match if version is not parsable
            result = false
        }

        return result
    }

    /**
     * Entry 0 serves equal and must stay non-null. Entries 1 and 2 are unused because the bounds
     * use String.serializer().
     */
    companion object {
        // Serializer for the equal field
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(String.serializer()),
            null,
            null
        )
    }
}
