package app.progress

/**
 * Map viewport: a centre point plus latitude and longitude spans around it.
 */
data class MapConfig(
    val centerCoordinates: Coordinates2,
    val latitudeDelta: Double,
    val longitudeDelta: Double,
)
