package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcel
import android.os.Parcelable
import category.CategoryId

class QueryArgsCreator : Parcelable.Creator<ProductListingArgs.QueryArgs> {
  override fun createFromParcel(parcel: Parcel): ProductListingArgs.QueryArgs {
    // The parcel holds the category between the two strings, the constructor takes it last
    val first = parcel.readString().orEmpty()
    val categoryId = parcel.readSerializable() as CategoryId?
    val second = parcel.readString()
    return ProductListingArgs.QueryArgs(first, second, categoryId)
  }

  override fun newArray(size: Int): Array<ProductListingArgs.QueryArgs?> = arrayOfNulls(size)
}
