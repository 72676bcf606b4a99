package com.valvotra.modivoapp.component.loginhandler

import android.os.Parcel
import android.os.Parcelable

class HomeDestinationCreator : Parcelable.Creator<PostLoginDestination.Home> {
  override fun createFromParcel(parcel: Parcel): PostLoginDestination.Home {
    // Reads the marker int only, to advance the parcel past it; Home has no state to restore.
    parcel.readInt()
    return PostLoginDestination.Home
  }

  override fun newArray(size: Int): Array<PostLoginDestination.Home?> = arrayOfNulls(size)
}
