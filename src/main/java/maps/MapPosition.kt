package maps

/**
 * The area the map shows once its camera stops (`OnCameraIdle`); the pickup points view model keeps the
 * points it contains, asked longitude first.
 */
interface MapPosition {
    fun contains(longitude: Double, latitude: Double): Boolean
}
