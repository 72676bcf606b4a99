/*
 * Holds light and dark MediaVideoLink variants as one MediaLink, compared and hashed on both. Its
 * url is the light variant's imageUrl, so callers reading url get an image address and must read
 * light or dark directly to reach a video URL.
 */
package app.media2

import app.jalreno.MediaLink

class ThemeMediaVideoItem : MediaLink {
    val light: MediaVideoLink
    val dark: MediaVideoLink

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ThemeMediaVideoItem) {
            return false
        }
        if (light != other.light) {
            return false
        }
        return dark == other.dark
    }

    override fun hashCode(): Int {
        // Computes light.hashCode() * 31 + dark.hashCode(), so swapping the variants usually
        // changes the hash.
        return (light.hashCode().times(31)) + dark.hashCode()
    }

    override fun toString(): String {
        return "ThemeMediaVideoLink(light=$light, dark=$dark)"
    }
    
    /** The light variant is the default one. */
    override val url: String
        get() = light.imageUrl

    constructor(light: MediaVideoLink, dark: MediaVideoLink) {
        this.light = light
        this.dark = dark
    }
}
