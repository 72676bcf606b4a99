/*
 * Parcelable arguments holding a nullable SelleVel and a couponId string, which callers may omit.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcelable
import discount2.SelleVel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelleVelArgs(
    val discount: SelleVel?,
    val couponId: String = "",
) : Parcelable
