/*
 * Maps font sizes between sp and dp through two parallel lookup tables, delegating to
 * Interpolation.interpolate with the argument order swapped for each direction. Construction
 * rejects tables of unequal or zero length. Equality, hash and string form use the array contents
 * rather than array identity, so two converters built from equal tables compare equal.
 */
package fontscale

import interpolation.Interpolation

class FontScaleConverter(val fromSpValues: FloatArray, val toDpValues: FloatArray) : ScaleConverter {
    init {
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun convertSpToDp(sp: Float): Float =
        Interpolation.interpolate(toDpValues, fromSpValues, sp)

    override fun convertDpToSp(dp: Float): Float =
        Interpolation.interpolate(fromSpValues, toDpValues, dp)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false

        return fromSpValues.contentEquals(other.fromSpValues) &&
               toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
           "fromSpValues=" + fromSpValues.contentToString() +
           ", toDpValues=" + toDpValues.contentToString() +
           "}"
    }
}
