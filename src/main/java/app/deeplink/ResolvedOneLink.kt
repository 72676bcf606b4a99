/*
 * A serializable pair of a URL and an untyped map of properties.
 */
package app.deeplink

import java.io.Serializable
import java.util.HashMap

data class ResolvedOneLink(
    val url: String,
    val properties: HashMap<*, *>
) : Serializable
