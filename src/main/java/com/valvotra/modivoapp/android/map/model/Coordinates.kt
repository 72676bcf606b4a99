/*
 * Holds a latitude and longitude pair as one Parcelable value.
 */
package com.valvotra.modivoapp.android.map.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coordinates(
    val latitude: Double,
    val longitude: Double
) : Parcelable
