package app.visual

import app.media2.ImageMediaItem
import app.media2.MediaImageLink
import app.media2.MediaVideoLink
import app.media2.VideoMediaItem
import app.jalreno.MediaLink
import com.valvotra.api.model.APIMediaLink

/**
 * Unknown link types are rejected by throwing, so callers must filter them out or catch the
 * exception.
 */
fun APIMediaLink.toMediaItem(): MediaLink {
    return when (this) {
        is APIMediaLink.Image -> {
            ImageMediaItem(
                link = MediaImageLink(
                    link = lg0.b_2.a1(value.url),
                    style = value.visualContentType?.let {
                        // Every non-null visual content type needs an entry in iconByType, or this
                        // throws; a null type leaves the style null.
                        ContentTypeIconMapping.iconByType[it]!!
                    }
                )
            )
        }
        is APIMediaLink.Video -> {
            VideoMediaItem(
                link = MediaVideoLink(
                    link = lg0.b_2.a1(value.videoUrl),
                    preview = lg0.b_2.a1(value.imageUrl)
                )
            )
        }
        is APIMediaLink.UnknownType -> {
            throw IllegalArgumentException("Not supported APIMediaLink value!")
        }
    }
}
