package util

import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Url helpers that deeplinks are read and built with.
 */
object AppVersionMapper {

    /** The decoded url, or null when it holds a malformed escape. */
    fun decodeUrl(url: String): String? =
        try {
            URLDecoder.decode(url, Charsets.UTF_8.name())
        } catch (e: IllegalArgumentException) {
            null
        }

    fun encodeUrl(value: String): String = URLEncoder.encode(value, Charsets.UTF_8.name())

    /**
     * The query parameters of url, by name, their values decoded (a value that fails to decode is
     * ""); a name without "=" maps to null.
     */
    fun parseQueryParams(url: String): Map<String, String?> =
        url.substringAfter("?", "")
            .split("&")
            .filter { it.isNotEmpty() }
            .associate { pair ->
                val name = pair.substringBefore("=")
                name to if (pair.contains("=")) decodeUrl(pair.substringAfter("=")) ?: "" else null
            }

    /** url with name set to value, replacing an earlier value; a null value leaves url as it is. */
    fun setQueryParam(url: String, name: String, value: String?): String {
        if (value == null) return url
        val path = url.substringBefore("?")
        val others = url.substringAfter("?", "").split("&")
            .filter { it.isNotEmpty() && it.substringBefore("=") != name }
        return path + "?" + (others + "$name=${encodeUrl(value)}").joinToString("&")
    }
}
