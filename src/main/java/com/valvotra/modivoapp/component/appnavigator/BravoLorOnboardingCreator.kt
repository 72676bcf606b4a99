/*
 * Rebuilds a BravoLorScreenArgs.Onboarding from a parcel by reading a nullable serializable
 * destination first and then a parcelable, in that order.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcel
import android.os.Parcelable
import app.address.CustomDestination

class BravoLorOnboardingCreator :
  Parcelable.Creator<BravoLorScreenArgs.Onboarding> {
  override fun createFromParcel(parcel: Parcel): BravoLorScreenArgs.Onboarding =
    BravoLorScreenArgs.Onboarding(
      parcel.readSerializable() as CustomDestination?,
      parcel.readParcelable(BravoLorScreenArgs.Onboarding::class.java.classLoader)!!
    )

  override fun newArray(size: Int): Array<BravoLorScreenArgs.Onboarding?> = arrayOfNulls(size)
}
