/*
 * Holds a browser's name, version and type, with defaults for name and type.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable(with = BrowserDetailsSerializer::class)
data class BrowserDetails(
    val name: String = "android_web_view",
    val version: String?,
    val type: String? = "web_view"
)
