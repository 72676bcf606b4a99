/*
 * Turns image paths into webp URLs prefixed with imaginatorUrl.
 */
package pl.jaltavik.component.pagebuilder.presentation.design.component

import androidx.lifecycle.ViewModel

internal class BoxPhotosViewModel(
    private val imaginatorUrl: String
) : ViewModel() {

    fun buildImageUrl(imagePath: String): String {
        // Joined with no separator: path a.jpg gives imaginatorUrl followed by
        // mag(a.jpg,webp)/zdjecie.webp.
        return "${imaginatorUrl}mag($imagePath,webp)/zdjecie.webp"
    }
}
