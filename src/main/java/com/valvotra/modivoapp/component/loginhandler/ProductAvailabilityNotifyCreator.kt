package com.valvotra.modivoapp.component.loginhandler

import android.os.Parcel
import android.os.Parcelable
import app.pricing.ProductSku

class ProductAvailabilityNotifyCreator :
  Parcelable.Creator<PostLoginDestination.ProductAvailabilityNotify> {
  // Reads must follow the writer's order: the serializable SKU first, then the size string.
  override fun createFromParcel(parcel: Parcel): PostLoginDestination.ProductAvailabilityNotify =
    PostLoginDestination.ProductAvailabilityNotify(parcel.readSerializable() as ProductSku, parcel.readString()!!)

  override fun newArray(size: Int): Array<PostLoginDestination.ProductAvailabilityNotify?> =
    arrayOfNulls(size)
}
