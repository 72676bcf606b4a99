/*
 * Rebuilds a Custom destination from one serializable CustomDestination. The non-null cast throws
 * if the parcel held null or another type.
 */
package com.valvotra.modivoapp.component.loginhandler

import android.os.Parcel
import android.os.Parcelable
import app.address.CustomDestination

class CustomCreator : Parcelable.Creator<PostLoginDestination.Custom> {
  override fun createFromParcel(parcel: Parcel): PostLoginDestination.Custom =
    PostLoginDestination.Custom(
      parcel.readSerializable() as CustomDestination
    )

  override fun newArray(size: Int): Array<PostLoginDestination.Custom?> = arrayOfNulls(size)
}
