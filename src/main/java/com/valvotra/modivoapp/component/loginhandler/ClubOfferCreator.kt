/*
 * Rebuilds a ClubOffer destination from a parcel that holds one serializable ClubOfferDestination.
 * The non-null cast throws if the parcel held null there.
 */
package com.valvotra.modivoapp.component.loginhandler

import android.os.Parcel
import android.os.Parcelable
import app.address.ClubOfferDestination

class ClubOfferCreator : Parcelable.Creator<PostLoginDestination.ClubOffer> {
  override fun createFromParcel(parcel: Parcel): PostLoginDestination.ClubOffer =
    PostLoginDestination.ClubOffer(
      parcel.readSerializable() as ClubOfferDestination
    )

  override fun newArray(size: Int): Array<PostLoginDestination.ClubOffer?> = arrayOfNulls(size)
}
