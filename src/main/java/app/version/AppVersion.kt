/*
 * Serializable pair of the app's version string and version name.
 */
package app.version

import java.io.Serializable

data class AppVersion(
    val version: String,
    val versionName: String,
) : Serializable
