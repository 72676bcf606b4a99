/*
 * Represents an image source as one of three Parcelable variants: a singleton animated image, a
 * drawable resource with an optional tint, or a remote URL. Each variant's CREATOR reads fields in
 * exactly the order its writeToParcel writes them, so both sides must change together.
 */
package com.valvotra.thesign.resources

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import app.lazy2.TintColor

/**
 * Sealed, so when expressions over its variants can be exhaustive.
 */
sealed interface Image : Parcelable {

    object AnimatedImage : Image {

        @JvmField
        val CREATOR: Parcelable.Creator<AnimatedImage> = object : Parcelable.Creator<AnimatedImage> {
            override fun createFromParcel(source: Parcel): AnimatedImage {
                // Skip the presence marker written by writeToParcel
                source.readInt()
                return AnimatedImage
            }

            override fun newArray(size: Int): Array<AnimatedImage?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes one marker int, which createFromParcel reads and drops to keep the parcel
            // position in step.
            dest.writeInt(1)
        }

        override fun toString(): String {
            return "Image.AnimatedImage"
        }
    }

    class ResourceImage(
        val resId: Int,
        val tintValue: TintColor?,
    ) : Image {

        /**
         * Computed once at construction: the tint's raw long is reinterpreted as the packed
         * unsigned value a Compose Color stores, and no tint gives null.
         */
        val tint: Color? = tintValue?.let { Color(it.value.toULong()) }

        /**
         * Returns a new image for the same resource and leaves this one unchanged; passing null
         * drops the tint.
         */
        fun withTint(tint: TintColor?): ResourceImage {
            return ResourceImage(resId, tint)
        }

        companion object CREATOR : Parcelable.Creator<ResourceImage> {
            override fun createFromParcel(source: Parcel): ResourceImage {
                val resId = source.readInt()
                val longColor = source.readInt()
                // A flag of 0 means no tint followed, and any other flag means a long color value
                // comes next.
                val color = if (longColor == 0) {
                    null
                } else {
                    TintColor(source.readLong())
                }
                return ResourceImage(
                    resId = resId,
                    tintValue = color,
                )
            }

            override fun newArray(size: Int): Array<ResourceImage?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(resId)
            // The layout is resId, then either 0 alone or 1 followed by the tint's long; resId 7
            // without a tint writes just 7 and 0.
            if (tintValue == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(tintValue.value)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResourceImage) return false

            if (resId != other.resId) return false
            if (tintValue != other.tintValue) return false

            return true
        }

        override fun hashCode(): Int {
            var result = resId.hashCode()
            // With resId 7 and no tint this gives 31 * 7 + 0 = 217.
            result = 31 * result + (tintValue?.value?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Image.ResourceImage"
        }
    }

    class AsyncImage(
        val url: String,
    ) : Image {

        companion object CREATOR : Parcelable.Creator<AsyncImage> {

            override fun createFromParcel(source: Parcel): AsyncImage {
                // A null string read from the parcel becomes an empty url instead of failing.
                val url = source.readString().orEmpty()
                return AsyncImage(
                    url = url,
                )
            }

            override fun newArray(size: Int): Array<AsyncImage?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsyncImage) return false

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        /**
         * Like the other variants, this prints only the type name, not the url.
         */
        override fun toString(): String {
            return "Image.AsyncImage"
        }
    }
}
