/*
 * Bundles string-keyed Parcelable values into one Parcelable argument.
 */
package com.valvotra.modivoapp.android.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenArgs(
    val values: Map<String, Parcelable>
) : Parcelable
