/*
 * Rebuilds an InvalidCheckout result from a parcel holding one serializable CheckoutResponse. The
 * non-null cast throws if that value is null.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcel
import android.os.Parcelable
import checkout2.CheckoutResponse

class InvalidCheckoutCreator : Parcelable.Creator<CheckoutNavResult.InvalidCheckout> {
  override fun createFromParcel(parcel: Parcel): CheckoutNavResult.InvalidCheckout =
    CheckoutNavResult.InvalidCheckout(parcel.readSerializable() as CheckoutResponse)

  override fun newArray(size: Int): Array<CheckoutNavResult.InvalidCheckout?> = arrayOfNulls(size)
}
