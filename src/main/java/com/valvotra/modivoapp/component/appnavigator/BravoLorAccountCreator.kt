/*
 * Restores the BravoLorScreenArgs.Account singleton from a parcel by reading one int, ignoring its
 * value and returning the shared object.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcel
import android.os.Parcelable

class BravoLorAccountCreator : Parcelable.Creator<BravoLorScreenArgs.Account> {
  override fun createFromParcel(parcel: Parcel): BravoLorScreenArgs.Account {
    parcel.readInt()
    return BravoLorScreenArgs.Account
  }

  override fun newArray(size: Int): Array<BravoLorScreenArgs.Account?> = arrayOfNulls(size)
}
