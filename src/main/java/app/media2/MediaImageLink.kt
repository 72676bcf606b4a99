/*
 * Serializable image reference pairing a URL with an optional ImageVisualStyle. Two links are
 * equal only when both the URL and the style match, and a null style matches only null.
 */
package app.media2

import java.io.Serializable

class MediaImageLink : Serializable {
    val url: String
    val visualContentType: ImageVisualStyle?

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MediaImageLink) {
            return false
        }
        if (url != other.url) {
            return false
        }
        return visualContentType == other.visualContentType
    }

    override fun hashCode(): Int {
        // A null style contributes 0, so such a link hashes to url.hashCode() * 31.
        val contentTypeHash = visualContentType?.hashCode() ?: 0
        return (url.hashCode().times(31)) + contentTypeHash
    }

    override fun toString(): String {
        return "MediaImageLink(url=$url, visualContentType=$visualContentType)"
    }

    constructor(url: String, data: ImageVisualStyle?) {
        this.url = url
        this.visualContentType = data
    }
}
