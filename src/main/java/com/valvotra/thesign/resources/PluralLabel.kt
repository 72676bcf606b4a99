/*
 * Label for a quantity-dependent string resource: it picks the plural form for the quantity and
 * fills the number placeholder with the quantity formatted for the default locale. Parceling is
 * delegated entirely to PluralStringParams.
 */
package com.valvotra.thesign.resources

import android.content.Context
import java.text.NumberFormat

internal class PluralLabel(
    @PublishedApi
    internal val pluralStringParams: PluralStringParams,
) : Label() {

    override fun resolveText(context: Context): String {
        val string = context.resources
            .getQuantityString(pluralStringParams.pluralResId, pluralStringParams.pluralQuantity)

        // If formatting throws, for example when the string has placeholders that one string
        // argument cannot fill, the unformatted plural string is returned.
        return runCatching {
            // Integer placeholders become string ones so that the pre-formatted number fits; with
            // a US default locale, "%d items" and quantity 1500 give "1,500 items".
            val fixedString = string
                .replace("%1\$d", "%1\$s")
                .replace("%d", "%s")
            val localizedInt = NumberFormat.getInstance().format(pluralStringParams.pluralQuantity)
            fixedString.format(localizedInt)
        }
            .getOrNull()
            ?: string
    }

    override fun isNotEmpty(): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        pluralStringParams.writeToParcel(parcel, flags)
    }
    
    companion object CREATOR : android.os.Parcelable.Creator<PluralLabel> {
        override fun createFromParcel(parcel: android.os.Parcel): PluralLabel {
            return PluralLabel(PluralStringParams.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<out PluralLabel?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluralLabel) return false
        return pluralStringParams == other.pluralStringParams
    }

    override fun hashCode(): Int {
        return pluralStringParams.hashCode()
    }

    override fun toString(): String {
        return "StringLabel_${pluralStringParams.hashCode()}"
    }
}
