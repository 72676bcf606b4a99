/*
 * Mutable request parameters for an OSM placement, where only locale has a non-null default.
 */
package app.osm

data class OSMClientParams(
    var clientId: String? = null,
    var placementKey: String? = null,
    var locale: String = "en-US",
    var purchaseAmount: Long? = null
)
