/*
 * Implements Android's Parcelable.Creator for many unrelated parcelable types with one generic
 * class, where an integer id picks the concrete type. createFromParcel goes through read, which
 * switches on id. It then either delegates to that type's own creator (the one kotlinx.parcelize
 * generates, or a static CREATOR field) or rebuilds the object from fields read directly. newArray
 * goes through typedArray, which switches on the same id to allocate an empty array of that type.
 * Both switches must map each id to the same type, and the caller's T must match it, because both
 * results are cast to T unchecked. The only state is the immutable id.
 */
package app.checkout.state

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator


import app.membership2.MembershipOption


// One creator shared by several parcelable types; [id] selects which type is read or allocated.
public class ParcelCreator<T>(@JvmField public val id: Int) : android.os.Parcelable.Creator<T> {

  /**
   * The cast is unchecked because of erasure, so a T that disagrees with id does not fail here; it
   * fails with ClassCastException where the caller uses the result as T.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

  /**
   * Under erasure this cast passes for any object array. Callers that see T as a concrete class
   * check the array again, so typedArray must return an array whose element class is T, not a
   * plain Object array.
   */
  @Suppress("UNCHECKED_CAST")
  override fun newArray(size: Int): Array<T?> = typedArray(size) as Array<T?>


  /**
   * Each branch consumes the parcel's bytes in the order its writer put them there, so the read
   * position must sit at the start of exactly the type that id names.
   */
  private fun read(parcel: Parcel): Any? {
    // Ids 0 to 28, except 5, have their own branch; 5, negative ids and anything above 28 land in
    // else and are read as EnableNotificationsNavResult.
    when(id) {
      0 -> {
        // parcelableCreator is reified and returns the creator for the given Parcelable class, so
        // this branch stays in step with that class's own writing without listing its fields here.
        return parcelableCreator<com.valvotra.modivoapp.feature.checkout.common.PaymentCardScreenArgs>().createFromParcel(parcel)
      }
      1 -> {
        return parcelableCreator<com.valvotra.modivoapp.feature.checkout.common.PaymentMethodsScreenArgs>().createFromParcel(parcel)
      }
      2 -> {
        return parcelableCreator<com.valvotra.modivoapp.feature.checkout.common.PickupPointsScreenArgs>().createFromParcel(parcel)
      }
      3 -> {
        return parcelableCreator<com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentArgs>().createFromParcel(parcel)
      }
      4 -> {
        return parcelableCreator<com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentNavResult>().createFromParcel(parcel)
      }
      6 -> {
        return parcelableCreator<com.valvotra.modivoapp.feature.ads.telmeVel.TelmeVelArgs>().createFromParcel(parcel)
      }
      7 -> {
        // Built by hand: the first string is a MembershipOption constant name and the second is
        // the phone number, in that order. A null string throws NullPointerException through !!,
        // and a name that matches no constant, say "NONE_SUCH", makes valueOf throw
        // IllegalArgumentException.
        return com.valvotra.modivoapp.feature.jalreNo.jalreNoSmsCode.data.JalreNoSmsCodeArgs(
          sourceScreen = parcel.readString()!!.let(MembershipOption::valueOf),
          phoneNumber = parcel.readString()!!,
        )
      }
      8 -> {
        return parcelableCreator<com.valvotra.modivoapp.feature.product.productInFenteRo.ProductInFenteRoScreenArgs>().createFromParcel(parcel)
      }
      9 -> {
        // media3 classes are Java Parcelables exposing a static CREATOR, so they are read through
        // it directly rather than through parcelableCreator.
        return androidx.media3.common.DrmInitData.CREATOR.createFromParcel(parcel)
      }
      10 -> {
        return androidx.media3.common.Metadata.CREATOR.createFromParcel(parcel)
      }
      11 -> {
        return androidx.media3.common.StreamKey.CREATOR.createFromParcel(parcel)
      }
      12 -> {
        return androidx.versionedparcelable.ParcelImpl.CREATOR.createFromParcel(parcel)
      }
      13 -> {
        return parcelableCreator<com.valvotra.modivoapp.feature.apperror.AppErrorArgs>().createFromParcel(parcel)
      }
      14 -> {
        return parcelableCreator<com.valvotra.modivoapp.feature.product.productOffers.ProductOffersScreenArgs>().createFromParcel(parcel)
      }
      15 -> {
        return androidx.media3.container.MdtaMetadataEntry.CREATOR.createFromParcel(parcel)
      }
      16 -> {
        return androidx.media3.container.Mp4LocationData.CREATOR.createFromParcel(parcel)
      }
      17 -> {
        return androidx.media3.container.Mp4TimestampData.CREATOR.createFromParcel(parcel)
      }
      18 -> {
        return androidx.media3.container.XmpData.CREATOR.createFromParcel(parcel)
      }
      19 -> {
        // Hand-built from a single string; a null written in its place fails the !! with
        // NullPointerException.
        return com.valvotra.modivoapp.feature.account.loyalty.AccountLoyaltyCardArgs(
          loyaltyCardNumber = parcel.readString()!!,
        )
      }
      20 -> {
        return parcelableCreator<com.valvotra.modivoapp.feature.product.productOffers.state.ProductOfferViewEntity>().createFromParcel(parcel)
      }
      21 -> {
        // The nested AccountTargetScreen is read with the class loader that loaded AccountArgs, so
        // its class can be found; a null entry fails the !! check.
        return com.valvotra.modivoapp.feature.account.main.AccountArgs(
          targetScreen = parcel.readParcelable<com.valvotra.modivoapp.feature.account.main.AccountTargetScreen>(com.valvotra.modivoapp.feature.account.main.AccountArgs::class.java.classLoader)!!,
        )
      }
      22 -> {
        return androidx.media3.extractor.metadata.dvbsi.AppInfoTable.CREATOR.createFromParcel(parcel)
      }
      23 -> {
        return parcelableCreator<com.valvotra.modivoapp.component.appnavigator.SelleVelArgs>().createFromParcel(parcel)
      }
      24 -> {
        return parcelableCreator<com.valvotra.modivoapp.component.appnavigator.AddDiscountNavResult>().createFromParcel(parcel)
      }
      25 -> {
        return parcelableCreator<com.valvotra.modivoapp.component.appnavigator.AddDiscountScreenArgs>().createFromParcel(parcel)
      }
      26 -> {
        return parcelableCreator<com.valvotra.modivoapp.component.appnavigator.CheckoutNewAddressNavResult>().createFromParcel(parcel)
      }
      27 -> {
        return parcelableCreator<com.valvotra.modivoapp.component.appnavigator.CheckoutScreenArgs>().createFromParcel(parcel)
      }
      28 -> {
        return parcelableCreator<com.valvotra.modivoapp.component.appnavigator.DeeplinkLoaderArgs>().createFromParcel(parcel)
      }
      else -> {
        return parcelableCreator<com.valvotra.modivoapp.component.appnavigator.EnableNotificationsNavResult>().createFromParcel(parcel)
      }
    }
  }

  /**
   * Returns a size-length array holding only nulls, whose runtime element class is the type that
   * id names; for example, id 9 with size 3 gives a DrmInitData array of three nulls. The branches
   * must list the same id-to-type pairs as read.
   */
  private fun typedArray(size: Int): Array<out Any?> {
    when(id) {
      0 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.feature.checkout.common.PaymentCardScreenArgs>(size)
      }
      1 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.feature.checkout.common.PaymentMethodsScreenArgs>(size)
      }
      2 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.feature.checkout.common.PickupPointsScreenArgs>(size)
      }
      3 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentArgs>(size)
      }
      4 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentNavResult>(size)
      }
      // 5: see above
      6 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.feature.ads.telmeVel.TelmeVelArgs>(size)
      }
      7 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.feature.jalreNo.jalreNoSmsCode.data.JalreNoSmsCodeArgs>(size)
      }
      8 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.feature.product.productInFenteRo.ProductInFenteRoScreenArgs>(size)
      }
      9 -> {
        return kotlin.arrayOfNulls<androidx.media3.common.DrmInitData>(size)
      }
      10 -> {
        return kotlin.arrayOfNulls<androidx.media3.common.Metadata>(size)
      }
      11 -> {
        return kotlin.arrayOfNulls<androidx.media3.common.StreamKey>(size)
      }
      12 -> {
        return kotlin.arrayOfNulls<androidx.versionedparcelable.ParcelImpl>(size)
      }
      13 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.feature.apperror.AppErrorArgs>(size)
      }
      14 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.feature.product.productOffers.ProductOffersScreenArgs>(size)
      }
      15 -> {
        return kotlin.arrayOfNulls<androidx.media3.container.MdtaMetadataEntry>(size)
      }
      16 -> {
        return kotlin.arrayOfNulls<androidx.media3.container.Mp4LocationData>(size)
      }
      17 -> {
        return kotlin.arrayOfNulls<androidx.media3.container.Mp4TimestampData>(size)
      }
      18 -> {
        return kotlin.arrayOfNulls<androidx.media3.container.XmpData>(size)
      }
      19 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.feature.account.loyalty.AccountLoyaltyCardArgs>(size)
      }
      20 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.feature.product.productOffers.state.ProductOfferViewEntity>(size)
      }
      21 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.feature.account.main.AccountArgs>(size)
      }
      22 -> {
        return kotlin.arrayOfNulls<androidx.media3.extractor.metadata.dvbsi.AppInfoTable>(size)
      }
      23 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.component.appnavigator.SelleVelArgs>(size)
      }
      24 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.component.appnavigator.AddDiscountNavResult>(size)
      }
      25 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.component.appnavigator.AddDiscountScreenArgs>(size)
      }
      26 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.component.appnavigator.CheckoutNewAddressNavResult>(size)
      }
      27 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.component.appnavigator.CheckoutScreenArgs>(size)
      }
      28 -> {
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.component.appnavigator.DeeplinkLoaderArgs>(size)
      }
      else -> {
        // Matches read's else, so id 5 and any other unlisted id allocate
        // EnableNotificationsNavResult arrays.
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.component.appnavigator.EnableNotificationsNavResult>(size)
      }
    }
  }
}
