/*
 * Carries an optional Parcelable value and an Int code, which defaults to Int.MIN_VALUE.
 */
package com.valvotra.modivoapp.android.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NavigationResult(
    val value: Parcelable? = null,
    val code: Int = Int.MIN_VALUE
) : Parcelable
