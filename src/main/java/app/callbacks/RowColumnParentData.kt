/*
 * Holds per-child data for row and column layouts: a weight, whether the child fills its share,
 * and an optional cross axis alignment. Hashing and text form are written out by hand.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.callbacks

import androidx.compose.foundation.layout.CrossAxisAlignment

data class RowColumnParentData(
    var weight: Float = 0f,
    var fill: Boolean = true,
    var crossAxisAlignment: CrossAxisAlignment? = null,
) {
    // The closing factor stands for the flow layout data, which is always null here.
    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = result * 31 + fill.hashCode()
        result = result * 31 + (crossAxisAlignment?.hashCode() ?: 0)
        return result * 31
    }

    /**
     * Prints the three fields and then a fixed null flow layout entry, which matches what the hash
     * assumes.
     */
    override fun toString(): String =
        "RowColumnParentData(weight=" + weight + ", fill=" + fill + ", crossAxisAlignment=" + crossAxisAlignment +
            ", flowLayoutData=null)"
}
