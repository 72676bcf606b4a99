/*
 * Holds the light and dark variants of a logo as strings.
 */
package checkout2

import java.io.Serializable

data class Logo(
    val light: String,
    val dark: String,
) : Serializable
