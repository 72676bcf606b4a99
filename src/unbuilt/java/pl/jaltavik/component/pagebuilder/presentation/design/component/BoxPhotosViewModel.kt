package pl.jaltavik.component.pagebuilder.presentation.design.component

import com.ixlera.sdk.fw

internal class BoxPhotosViewModel(
    private val imaginatorUrl: String
) : fw() {

    fun buildImageUrl(imagePath: String): String {
        return "${imaginatorUrl}mag($imagePath,webp)/zdjecie.webp"
    }
}
