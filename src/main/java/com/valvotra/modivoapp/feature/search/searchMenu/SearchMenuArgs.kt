package com.valvotra.modivoapp.feature.search.searchMenu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The search menu takes no arguments; the parcel holds only the placeholder int that
 * app.navigation.ParcelCreator reads back.
 */
@Parcelize
data object SearchMenuArgs : Parcelable
