/*
 * Restores the ClubOfferUnspecified singleton. It reads and discards one int, then always returns
 * the same shared object.
 */
package com.valvotra.modivoapp.component.loginhandler

import android.os.Parcel
import android.os.Parcelable

class ClubOfferUnspecifiedCreator :
  Parcelable.Creator<PostLoginDestination.ClubOfferUnspecified> {
  override fun createFromParcel(parcel: Parcel): PostLoginDestination.ClubOfferUnspecified {
    parcel.readInt()
    return PostLoginDestination.ClubOfferUnspecified
  }

  override fun newArray(size: Int): Array<PostLoginDestination.ClubOfferUnspecified?> =
    arrayOfNulls(size)
}
