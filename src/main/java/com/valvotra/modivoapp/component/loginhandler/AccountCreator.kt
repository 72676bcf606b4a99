/*
 * Restores the PostLoginDestination.Account singleton. One int is read only to advance the parcel,
 * its value is ignored, and the shared object is returned.
 */
package com.valvotra.modivoapp.component.loginhandler

import android.os.Parcel
import android.os.Parcelable

class AccountCreator : Parcelable.Creator<PostLoginDestination.Account> {
  override fun createFromParcel(parcel: Parcel): PostLoginDestination.Account {
    parcel.readInt()
    return PostLoginDestination.Account
  }

  override fun newArray(size: Int): Array<PostLoginDestination.Account?> = arrayOfNulls(size)
}
