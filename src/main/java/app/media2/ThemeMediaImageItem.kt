/*
 * Holds a light and a dark MediaImageLink as one MediaLink. Equality and hash combine both
 * variants, so items that differ only in the dark image are unequal, while url reflects only the
 * light one.
 */
package app.media2

import app.jalreno.MediaLink

class ThemeMediaImageItem : MediaLink {
    val light: MediaImageLink
    val dark: MediaImageLink

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ThemeMediaImageItem) {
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
        // The printed label is ThemeMediaImageLink, not the class name.
        return "ThemeMediaImageLink(light=$light, dark=$dark)"
    }

    /** The light variant is the default one. */
    override val url: String
        get() = light.url

    constructor(light: MediaImageLink, dark: MediaImageLink) {
        this.light = light
        this.dark = dark
    }
}
