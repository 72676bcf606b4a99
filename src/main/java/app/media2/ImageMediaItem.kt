/*
 * Wraps one MediaImageLink as a MediaLink whose url is the wrapped link's url. Equality and hash
 * code come straight from the wrapped link, so two items holding equal links are equal.
 */
package app.media2

import app.jalreno.MediaLink

class ImageMediaItem : MediaLink {
    val value: MediaImageLink

    override val url: String
        get() = value.url

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ImageMediaItem) {
            return false
        }
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Image(value=$value)"
    }

    constructor(value: MediaImageLink) {
        this.value = value
    }
}
