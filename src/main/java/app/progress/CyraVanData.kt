/*
 * Holds a URL and an API key, both as non-null plain strings.
 */
package app.progress

data class CyraVanData(
    val url: String,
    val apiKey: String,
)
