/*
 * Wraps one MediaVideoLink as a MediaLink, with equality and hash code delegated to the wrapped
 * link.
 */
package app.media2

import app.jalreno.MediaLink

class VideoMediaItem(val value: MediaVideoLink) : MediaLink() {
    /**
     * Reports the wrapped link's image URL, not its videoUrl, as this item's url.
     */
    override val url: String
        get() = value.imageUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VideoMediaItem) {
            return false
        }
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Video(value=${value})"
    }
}
