/*
 * Rebuilds DeepLinkArgs from a parcel that holds one serializable ProductListingDestination.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcel
import android.os.Parcelable
import app.address.ProductListingDestination

class DeepLinkArgsCreator : Parcelable.Creator<ProductListingArgs.DeepLinkArgs> {
  /**
   * The cast to a non-null type throws if the parcel held null or a value of another type.
   */
  override fun createFromParcel(parcel: Parcel): ProductListingArgs.DeepLinkArgs =
    ProductListingArgs.DeepLinkArgs(
      parcel.readSerializable() as ProductListingDestination
    )

  override fun newArray(size: Int): Array<ProductListingArgs.DeepLinkArgs?> =
    arrayOfNulls(size)
}
