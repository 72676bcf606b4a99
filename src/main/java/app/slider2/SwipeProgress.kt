/*
 * Immutable value for a swipe between the from and to states with the fraction covered; equality
 * and hashing use all three fields.
 */
package app.slider2

internal class SwipeProgress(
    val from: Any?,
    val to: Any?,
    val fraction: Float,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwipeProgress) return false
        if (from != other.from) return false
        if (to != other.to) return false
        return fraction == other.fraction
    }

    override fun hashCode(): Int {
        // A null state hashes as 0, and later fields are folded in by 31.
        var result = from?.hashCode() ?: 0
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + fraction.hashCode()
        return result
    }

    override fun toString(): String = "SwipeProgress(from=$from, to=$to, fraction=$fraction)"
}
