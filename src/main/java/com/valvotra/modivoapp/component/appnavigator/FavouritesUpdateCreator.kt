/*
 * Rebuilds a FavouritesArgs.Update from three serializables read in a fixed order: the product id,
 * then the favourites, then an AtomicBoolean.
 */
package com.valvotra.modivoapp.component.appnavigator

import android.os.Parcel
import android.os.Parcelable
import app.pricing.ProductId
import favourites.model.Favourites
import java.util.concurrent.atomic.AtomicBoolean

class FavouritesUpdateCreator : Parcelable.Creator<FavouritesArgs.Update> {
  /**
   * Each cast throws if its value is null or of another type.
   */
  override fun createFromParcel(parcel: Parcel): FavouritesArgs.Update =
    FavouritesArgs.Update(
      parcel.readSerializable() as ProductId,
      parcel.readSerializable() as Favourites,
      parcel.readSerializable() as AtomicBoolean
    )

  override fun newArray(size: Int): Array<FavouritesArgs.Update?> = arrayOfNulls(size)
}
