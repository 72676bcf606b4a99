package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The home screen takes no arguments; the parcel holds only the placeholder int that
 * app.navigation.ParcelCreator reads back.
 */
@Parcelize
data object HomeArgs : Parcelable
