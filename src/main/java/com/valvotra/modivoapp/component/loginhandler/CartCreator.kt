/*
 * Restores the PostLoginDestination.Cart singleton. One int is read only to advance the parcel,
 * its value is ignored, and the shared object is returned.
 */
package com.valvotra.modivoapp.component.loginhandler

import android.os.Parcel
import android.os.Parcelable

class CartCreator : Parcelable.Creator<PostLoginDestination.Cart> {
  override fun createFromParcel(parcel: Parcel): PostLoginDestination.Cart {
    parcel.readInt()
    return PostLoginDestination.Cart
  }

  override fun newArray(size: Int): Array<PostLoginDestination.Cart?> = arrayOfNulls(size)
}
