/*
 * Represents a three-part numeric version that orders by major, then minor, then patch. A Version
 * can be parsed from dotted text or decoded through VersionSerializer. Decoding requires major and
 * defaults minor and patch to 0, which is the same default parse uses for missing parts, so
 * parse("2") equals a decoded structure holding only major = 2.
 */
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = VersionSerializer::class)
class Version : Comparable<Version> {
    val major: Int
    val minor: Int
    val patch: Int

    constructor(major: Int, minor: Int, patch: Int) {
        this.major = major
        this.minor = minor
        this.patch = patch
    }

    // Deserialization constructor: bits of seen mark the fields present in the input
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, major: Int, minor: Int, patch: Int) {
        // Without bit 1, major was never read, so construction fails with a missing-field
        // exception instead of quietly using 0.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, VersionSerializer.descriptor)
        }

        this.major = major
        if ((seen and 2) == 0) {
            this.minor = 0
        } else {
            this.minor = minor
        }

        if ((seen and 4) == 0) {
            this.patch = 0
        } else {
            this.patch = patch
        }
    }

    /**
     * Parts are compared as numbers, one after another. For example, 1.10.0 is greater than 1.9.5
     * because minor 10 > 9, even though it sorts lower as text.
     */
    override fun compareTo(other: Version): Int {
        if (major > other.major) {
            return 1
        } else if (major < other.major) {
            return -1
        } else if (minor > other.minor) {
            return 1
        } else if (minor < other.minor) {
            return -1
        } else if (patch > other.patch) {
            return 1
        } else {
            return if (patch < other.patch) -1 else 0
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is Version && major == other.major && minor == other.minor && patch == other.patch
    }

    override fun hashCode(): Int {
        // Example: 1.2.3 gives (1 * 31 + 2) * 31 + 3 = 1026.
        return (major * 31 + minor) * 31 + patch
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        /**
         * Reads "major", "major.minor" or "major.minor.patch"; a missing part is 0, as when decoding.
         * Returns null for null or for text that is not such a version, e.g. "1.x" or "1.2.3.4".
         */
        fun parse(version: String?): Version? {
            // Surrounding spaces are trimmed, and null input returns null before any splitting
            // happens.
            val parts = version?.trim()?.split('.') ?: return null
            if (parts.size > 3) return null
            // The return inside the lambda exits parse itself. So one empty or negative part, as
            // in "1." or "1.-2", rejects the whole string.
            val numbers = parts.map { part -> part.toIntOrNull()?.takeIf { it >= 0 } ?: return null }
            // split always yields at least one part, so numbers[0] exists. For example, "2.5"
            // gives 2.5.0.
            return Version(numbers[0], numbers.getOrElse(1) { 0 }, numbers.getOrElse(2) { 0 })
        }
    }
}
