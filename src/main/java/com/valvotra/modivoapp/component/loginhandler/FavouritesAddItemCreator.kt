/*
 * Rebuilds FavouritesAddItem by reading two serializables in a fixed order, the ProductId first
 * and the Favourites second. Either cast throws if its value is null or of another type.
 */
package com.valvotra.modivoapp.component.loginhandler

import android.os.Parcel
import android.os.Parcelable
import app.pricing.ProductId
import favourites.model.Favourites

class FavouritesAddItemCreator : Parcelable.Creator<PostLoginDestination.FavouritesAddItem> {
  override fun createFromParcel(parcel: Parcel): PostLoginDestination.FavouritesAddItem =
    PostLoginDestination.FavouritesAddItem(
      parcel.readSerializable() as ProductId,
      parcel.readSerializable() as Favourites
    )

  override fun newArray(size: Int): Array<PostLoginDestination.FavouritesAddItem?> =
    arrayOfNulls(size)
}
