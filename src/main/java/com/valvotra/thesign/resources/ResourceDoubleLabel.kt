/*
 * Label whose string resource takes another Label as its single argument, resolved recursively
 * with the same Context. The nested label is parceled together with its class, so any Label
 * subclass can round-trip inside it.
 */
package com.valvotra.thesign.resources

import android.content.Context

internal class ResourceDoubleLabel(
    val resId: Int,
    private val parameterLabel: Label,
) : Label() {

    override fun resolveText(context: Context): String {
        // An empty parameter label, such as a StringLabel with no characters, makes the resource
        // load without arguments instead of being formatted with empty text.
        val resolvedLabel = parameterLabel
            .takeIf(Label::isNotEmpty)
            ?.let { context.getString(resId, it.resolve(context)) }
            ?: context.getString(resId)

        return resolvedLabel
    }

    /**
     * This is always true, even when the nested label is empty, because the resource itself still
     * resolves to text.
     */
    override fun isNotEmpty(): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(resId)
        // writeParcelable records the concrete class before the data, which lets the reader choose
        // the matching CREATOR.
        parcel.writeParcelable(parameterLabel, flags)
    }

    companion object CREATOR : android.os.Parcelable.Creator<ResourceDoubleLabel> {
        override fun createFromParcel(parcel: android.os.Parcel): ResourceDoubleLabel {
            return ResourceDoubleLabel(
                resId = parcel.readInt(),
                parameterLabel = requireNotNull(
                    value = parcel.readParcelable<Label>(Label::class.java.classLoader)
                        ?: parcel.readParcelable<Label>(null),
                    lazyMessage = { "Can't read label" }
                )
            )
        }

        override fun newArray(size: Int): Array<ResourceDoubleLabel?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ResourceDoubleLabel) return false
        return resId == other.resId && parameterLabel == other.parameterLabel
    }

    override fun hashCode(): Int {
        var result = resId.hashCode()
        result = 31 * result + parameterLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "StringLabel_${hashCode()}"
    }
}
