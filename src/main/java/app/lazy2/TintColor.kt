package app.lazy2

import androidx.compose.ui.graphics.Color

/**
 * The tint of an image, kept as the Compose colour's raw value: Image.ResourceImage writes and
 * reads it as a Long in a Parcel, screens build it from a Color.
 */
data class TintColor(val value: Long) {
    companion object {
        operator fun invoke(color: Color): TintColor = TintColor(color.value.toLong())
    }
}
