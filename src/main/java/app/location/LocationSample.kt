package app.location

import com.valvotra.modivoapp.android.map.model.Coordinates

/**
 * One device location as location.LocationResultHandler hands it on: the fix's accuracy and its coordinates.
 */
data class LocationSample(val accuracy: Float, val coordinates: Coordinates)
