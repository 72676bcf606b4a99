/*
 * Holds an AdvertiserRequest, stored in a field named advertiserId, as Parcelable arguments.
 */
package com.valvotra.modivoapp.feature.ads.telmeVel

import android.os.Parcelable
import ads.AdvertiserRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelmeVelArgs(
    val advertiserId: AdvertiserRequest
) : Parcelable
