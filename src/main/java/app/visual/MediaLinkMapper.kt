/*
 * Converts an API media link into the app's media item by its subtype. Images keep their URL and
 * an optional visual style, videos keep both their video URL and image URL, and unknown types are
 * rejected with an exception.
 */
package app.visual

import app.media2.ImageMediaItem
import app.media2.ImageVisualStyle
import app.media2.MediaImageLink
import app.media2.MediaVideoLink
import app.media2.VideoMediaItem
import app.jalreno.MediaLink
import com.valvotra.api.model.APIMediaLink

fun APIMediaLink.toMediaItem(): MediaLink {
    return when (this) {
        is APIMediaLink.Image -> {
            ImageMediaItem(
                value = MediaImageLink(
                    url = value.url.value,
                    data = value.visualContentType?.let {
                        // A content type missing from iconByType throws NullPointerException, and
                        // an entry that is not an ImageVisualStyle throws ClassCastException. A
                        // null content type leaves data null.
                        ContentTypeIconMapping.iconByType[it]!! as ImageVisualStyle
                    }
                )
            )
        }
        is APIMediaLink.Video -> {
            VideoMediaItem(
                value = MediaVideoLink(
                    videoUrl = value.videoUrl.value,
                    imageUrl = value.imageUrl.value
                )
            )
        }
        is APIMediaLink.UnknownType -> {
            throw IllegalArgumentException("Not supported APIMediaLink value!")
        }
    }
}
