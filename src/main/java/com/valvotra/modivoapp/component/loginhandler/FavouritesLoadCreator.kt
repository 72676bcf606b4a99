/*
 * Restores the PostLoginDestination.FavouritesLoad singleton. Its one int is read only to move the
 * parcel position forward, and the value is discarded.
 */
package com.valvotra.modivoapp.component.loginhandler

import android.os.Parcel
import android.os.Parcelable

class FavouritesLoadCreator : Parcelable.Creator<PostLoginDestination.FavouritesLoad> {
  override fun createFromParcel(parcel: Parcel): PostLoginDestination.FavouritesLoad {
    parcel.readInt()
    return PostLoginDestination.FavouritesLoad
  }

  override fun newArray(size: Int): Array<PostLoginDestination.FavouritesLoad?> = arrayOfNulls(size)
}
