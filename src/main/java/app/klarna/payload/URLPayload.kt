/*
 * Carries one URL string as a "url" payload, passed into its map unchanged.
 */
package app.klarna.payload

import payload2.Payload

data class URLPayload(
    val url: String
) : Payload {
    override val type: String get() = "url"
    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "url" to url
    )
}
