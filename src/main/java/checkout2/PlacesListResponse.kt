/*
 * Wraps a list of GooglePlace entries in a Serializable response.
 */
package checkout2

import java.io.Serializable

data class PlacesListResponse(
    val places: List<GooglePlace>,
) : Serializable
