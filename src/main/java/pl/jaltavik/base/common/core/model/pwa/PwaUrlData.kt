/*
 * Bundles an auth URL, a redirect URL and cookies as a String-to-String map.
 */
package pl.jaltavik.base.common.core.model.pwa

data class PwaUrlData(
    val authUrl: String,
    val redirectUrl: String,
    val cookies: Map<String, String>
)
