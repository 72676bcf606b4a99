/*
 * Restores the FavouritesArgs.Load singleton, reading and discarding one int so the parcel
 * position moves past it.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcel
import android.os.Parcelable

class FavouritesLoadCreator : Parcelable.Creator<FavouritesArgs.Load> {
  override fun createFromParcel(parcel: Parcel): FavouritesArgs.Load {
    parcel.readInt()
    return FavouritesArgs.Load
  }

  override fun newArray(size: Int): Array<FavouritesArgs.Load?> = arrayOfNulls(size)
}
