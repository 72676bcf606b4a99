/*
 * Holds a version as a list of integers, with the first three exposed as major, minor and patch
 * and any further ones as extraVersions. isAtLeast compares only the first three, while equality
 * also requires the same concrete class and equal extra numbers.
 */
package app.version2

abstract class BinaryVersion(vararg val numbers: Int) {

    /**
     * Missing positions default to -1, so numbers (1, 4) give patch -1.
     */
    val major: Int = numbers.getOrElse(0) { -1 }
    val minor: Int = numbers.getOrElse(1) { -1 }
    val patch: Int = numbers.getOrElse(2) { -1 }

    @JvmField
    val extraVersions: List<Int> = if (numbers.size > 3) {
        // More than 1024 numbers are rejected at construction, and three or fewer give an empty
        // list.
        if (numbers.size > 1024) {
            throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}.")
        }
        numbers.drop(3)
    } else emptyList()

    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false

        if (this.minor > minor) return true
        if (this.minor < minor) return false

        // Ties on major and minor fall to patch, so 1.4.2 is at least 1.4.2 but not at least
        // 1.4.3.
        return this.patch >= patch
    }

    override fun equals(other: Any?): Boolean {
        return other != null &&
                this::class.java == other::class.java &&
                major == (other as BinaryVersion).major &&
                minor == other.minor &&
                patch == other.patch &&
                extraVersions == other.extraVersions
    }

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraVersions.hashCode()
        return result
    }

    override fun toString(): String {
        // Printing stops at the first -1, so (1, -1, 3) prints "1".
        val realNumbers = numbers.takeWhile { it != -1 }
        return if (realNumbers.isEmpty()) "unknown" else realNumbers.joinToString(".")
    }
}
