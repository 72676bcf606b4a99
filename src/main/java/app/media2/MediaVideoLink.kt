/*
 * Serializable pair of a video URL and an image URL, compared and hashed on both fields.
 * VideoMediaItem and ThemeMediaVideoItem report imageUrl, not videoUrl, as their url.
 */
package app.media2

import java.io.Serializable

class MediaVideoLink : Serializable {
    val videoUrl: String
    val imageUrl: String

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MediaVideoLink) {
            return false
        }
        if (videoUrl != other.videoUrl) {
            return false
        }
        return imageUrl == other.imageUrl
    }


    override fun hashCode(): Int {
        // Computes videoUrl.hashCode() * 31 + imageUrl.hashCode(), wrapping on overflow.
        return (videoUrl.hashCode().times(31)) + imageUrl.hashCode()
    }

    override fun toString(): String {
        return "MediaVideoLink(videoUrl=$videoUrl, imageUrl=$imageUrl)"
    }


    constructor(videoUrl: String, imageUrl: String) {
        this.videoUrl = videoUrl
        this.imageUrl = imageUrl
    }
}
