/*
 * Models a closed set of PostLoginDestination variants, each made Parcelable by Parcelize. The
 * data objects carry no state, and the data classes carry the ids, sizes or destinations they
 * need. A when expression over the sealed class must cover every variant, so adding a variant
 * makes the compiler flag every such when.
 */
package com.valvotra.modivoapp.component.loginhandler

import android.os.Parcelable
import app.address.ClubOfferDestination
import app.address.CustomDestination
import app.pricing.ProductId
import app.pricing.ProductSku
import favourites.model.Favourites
import kotlinx.parcelize.Parcelize

sealed class PostLoginDestination : Parcelable {

  /**
   * Data objects compare equal by type, so Home still equals Home after it is read back from a
   * parcel.
   */
  @Parcelize
  data object Home : PostLoginDestination()

  @Parcelize
  data class Custom(
    val destination: CustomDestination
  ) : PostLoginDestination()

  @Parcelize
  data class FavouritesAddItem(
    val productId: ProductId,
    val contextData:Favourites
  ) : PostLoginDestination()

  /**
   * Both fields are non-null, so size must be supplied even when it is empty.
   */
  @Parcelize
  data class ProductAvailabilityNotify(
    val productSku: ProductSku,
    val size: String
  ) : PostLoginDestination()

  @Parcelize
  data object FavouritesLoad : PostLoginDestination()

  @Parcelize
  data object Cart : PostLoginDestination()

  @Parcelize
  data object Account : PostLoginDestination()

  @Parcelize
  data object ClubOfferUnspecified : PostLoginDestination()

  @Parcelize
  data class ClubOffer(
    val destination: ClubOfferDestination
  ) : PostLoginDestination()
}
