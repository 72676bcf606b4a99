/*
 * Holds a plural resource id and a quantity as a Parcelable value that is equal by both fields.
 * PluralLabel relies on this for its own equality, hashing and parceling.
 */
package com.valvotra.thesign.resources

import android.os.Parcel
import android.os.Parcelable

class PluralStringParams(
    val pluralResId: Int,
    val pluralQuantity: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order matters: resId is written first, then quantity, and they are read back in that
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pluralResId)
        dest.writeInt(pluralQuantity)
    }

    companion object CREATOR : Parcelable.Creator<PluralStringParams> {
        override fun createFromParcel(parcel: Parcel): PluralStringParams {
            // Arguments are evaluated left to right, so the first readInt becomes pluralResId.
            return PluralStringParams(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<PluralStringParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluralStringParams) return false

        if (pluralResId != other.pluralResId) return false
        if (pluralQuantity != other.pluralQuantity) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, resId 5 and quantity 2 give 31 * 5 + 2 = 157.
        var result = pluralResId
        result = 31 * result + pluralQuantity
        return result
    }

    override fun toString(): String {
        return "PluralStringParams(pluralResId=$pluralResId, pluralQuantity=$pluralQuantity)"
    }
}
