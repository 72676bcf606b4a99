/*
 * Label holding literal text that resolves to itself whatever the Context, and that counts as not
 * empty only when the text has at least one character.
 */
package com.valvotra.thesign.resources

import android.content.Context

internal class StringLabel(val value: String) : Label() {

    override fun resolveText(context: Context): String {
        return value
    }

    override fun isNotEmpty(): Boolean {
        return value.isNotEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object CREATOR : android.os.Parcelable.Creator<StringLabel> {
        override fun createFromParcel(parcel: android.os.Parcel): StringLabel {
            // A null string read from the parcel becomes an empty label.
            return StringLabel(parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<out StringLabel?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is StringLabel) return false
        // Equality and hashing use only the text, so two labels with the same text act as the same
        // key.
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "StringLabel_${value.hashCode()}"
    }
}
