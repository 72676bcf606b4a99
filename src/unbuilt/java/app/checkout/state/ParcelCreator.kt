package app.checkout.state

import android.os.Parcel

import erroraction.AppErrorAction

import app.cart4.CartResponse
import app.membership2.MembershipOption
import checkout2.CheckoutResponse
import checkout2.PaymentDeliveryType
import checkout2.PaymentMethodCode

import java.io.Serializable

// One creator shared by several parcelable types; [id] selects which type is read or allocated.
public class ParcelCreator(@JvmField public val id: Int) : android.os.Parcelable.Creator<Any> {

  /**
   * The cast of the untyped list is unchecked; a wrong element type fails only when an element is
   * later used.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `createFromParcel`(parcel: Parcel): Any {
    // Each branch must read fields in exactly the order the matching type wrote them; the parcel
    // carries no field names, so a reordered read silently shifts every later value.
    when(id) {
      0 -> {
        return com.valvotra.modivoapp.feature.checkout.common.PaymentCardScreenArgs(
          screenId = parcel.readString(),
        )
      }
      // The preselected code is preceded by an int flag: zero means null and no string follows,
      // any other value means a non-null enum name follows.
      1 -> {
        return com.valvotra.modivoapp.feature.checkout.common.PaymentMethodsScreenArgs(
          // Elements come back untyped from readSerializable.
          paymentMethods = parcel.readInt().let { count ->
            ArrayList<Serializable?>(count).apply {
              // The count written ahead of the elements sets how many reads happen; a count of
              // zero yields an empty list and reads nothing more.
              repeat(count) { add(parcel.readSerializable()) }
            }
          } as List<Nothing>,
          selectedPaymentMethodCode = if (parcel.readInt() == 0) null else parcel.readString()!!
          .let(PaymentMethodCode::valueOf),
          paymentExtraData = parcel.readParcelable<com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData>(com.valvotra.modivoapp.feature.checkout.common.PaymentMethodsScreenArgs::class.java.classLoader),
          paymentMethodBannerState = parcel.readSerializable() as
          app.checkout.state.UiState?,
        )
      }
      // Every cast here throws ClassCastException if the stored object is of another type, and the
      // !! on the enum name throws if a null string was written.
      2 -> {
        return com.valvotra.modivoapp.feature.checkout.common.PickupPointsScreenArgs(
          storeId = parcel.readSerializable() as app.pricing.StoreId,
          storeName = parcel.readString(),
          point = parcel.readParcelable<com.valvotra.modivoapp.android.map.model.Coordinates>(com.valvotra.modivoapp.feature.checkout.common.PickupPointsScreenArgs::class.java.classLoader),
          deliveryMethodId = parcel.readSerializable() as checkout2.DeliveryMethodId,
          deliveryMethodCode = parcel.readSerializable() as checkout2.DeliveryMethodCode,
          selectedDeliveryPointId = parcel.readSerializable() as checkout2.DeliveryPointId,
          paymentDeliveryType = parcel.readString()!!.let(PaymentDeliveryType::valueOf),
        )
      }
      // Enum values travel as their names and come back through valueOf, so renaming an enum
      // constant breaks restoring any parcel written before the rename.
      3 -> {
        return com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentArgs(
          paymentCode = parcel.readString()!!.let(PaymentMethodCode::valueOf),
          order = parcel.readSerializable() as checkout2.NewOrderResponse,
          checkout = parcel.readSerializable() as checkout2.CheckoutResponse,
        )
      }
      // Field order differs from the args type above: checkout is read first here, then the code,
      // then the order, then the flag.
      4 -> {
        return com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentNavResult(
          checkout = parcel.readSerializable() as checkout2.CheckoutResponse,
          paymentCode = parcel.readString()!!.let(PaymentMethodCode::valueOf),
          order = parcel.readSerializable() as checkout2.NewOrderResponse,
          hasPaymentBeenMade = parcel.readInt() != 0,
        )
      }
      // Library types that provide their own Parcel constructor read their own fields; the
      // constructor must start at the current parcel position.
      5 -> {
        return com.facebook.common.callercontext.ContextChain.CREATOR.createFromParcel(parcel)
      }
      6 -> {
        return com.valvotra.modivoapp.feature.ads.telmeVel.TelmeVelArgs(
          advertiserRequest = parcel.readSerializable() as ads.AdvertiserRequest,
        )
      }
      7 -> {
        return com.valvotra.modivoapp.feature.jalreNo.jalreNoSmsCode.data.JalreNoSmsCodeArgs(
          sourceScreen = parcel.readString()!!.let(MembershipOption::valueOf),
          phoneNumber = parcel.readString(),
        )
      }
      8 -> {
        return com.valvotra.modivoapp.feature.product.productInFenteRo.ProductInFenteRoScreenArgs(
          productId = parcel.readSerializable() as app.pricing.ProductId,
          sku = parcel.readSerializable() as app.pricing.ProductSku,
        )
      }
      9 -> {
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
      // Both enum fields are read from names with !!, so a null written for either one fails the
      // read.
      13 -> {
        return com.valvotra.modivoapp.feature.apperror.AppErrorArgs(
          viewEntity = parcel.readParcelable<
          com.valvotra.modivoapp.component.apperror.AppErrorViewEntity>(com.valvotra.modivoapp.feature.apperror.AppErrorArgs::class.java.classLoader)!!,
          backAction = parcel.readString()!!.let(AppErrorAction::valueOf),
          buttonAction = parcel.readString()!!.let(AppErrorAction::valueOf),
        )
      }
      14 -> {
        return com.valvotra.modivoapp.feature.product.productOffers.ProductOffersScreenArgs(
          productName = parcel.readParcelable<com.valvotra.thesign.resources.Label>(com.valvotra.modivoapp.feature.product.productOffers.ProductOffersScreenArgs::class.java.classLoader),
          familyName = parcel.readParcelable<com.valvotra.thesign.resources.Label>(com.valvotra.modivoapp.feature.product.productOffers.ProductOffersScreenArgs::class.java.classLoader),
          sizeCh = parcel.readParcelable<com.valvotra.thesign.resources.Label>(com.valvotra.modivoapp.feature.product.productOffers.ProductOffersScreenArgs::class.java.classLoader),
          colorCh = parcel.readParcelable<com.valvotra.thesign.resources.Label>(com.valvotra.modivoapp.feature.product.productOffers.ProductOffersScreenArgs::class.java.classLoader),
          thumb = parcel.readString(),
          offers = parcel.readInt().let { count ->
            ArrayList<com.valvotra.modivoapp.feature.product.productOffers.state.ProductOfferViewEntity>(count).apply {
              // Offers are read with the element type's own CREATOR rather than readParcelable, so
              // no class name precedes each element and the writer must omit it too.
              repeat(count) { add(com.valvotra.modivoapp.feature.product.productOffers.state.ProductOfferViewEntity.CREATOR.createFromParcel(parcel)) }
            }
          },
          hasOnlyOneMerchant = parcel.readInt() != 0,
          sizeVariant = parcel.readSerializable() as app.pricing.ProductSizeVariant,
        )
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
        return com.valvotra.modivoapp.feature.account.loyalty.AccountLoyaltyCardArgs(
          qrCode = parcel.readString(),
        )
      }
      20 -> {
        return com.valvotra.modivoapp.feature.product.productOffers.state.ProductOfferViewEntity(
          store = parcel.readSerializable() as store.Store,
          offer = parcel.readSerializable() as app.pricing.ProductOffer,
        )
      }
      21 -> {
        return com.valvotra.modivoapp.feature.account.main.AccountArgs(
          targetScreen = parcel.readParcelable<com.valvotra.modivoapp.feature.account.main.AccountTargetScreen>(com.valvotra.modivoapp.feature.account.main.AccountArgs::class.java.classLoader),
        )
      }
      // The string must be read before the int because it was written first; the constructor takes
      // them in the opposite order, hence the local.
      22 -> {
        val baseUrl = parcel.readString()!!
        return androidx.media3.extractor.metadata.dvbsi.AppInfoTable(
          parcel.readInt(),
          baseUrl,
        )
      }
      23 -> {
        return com.valvotra.modivoapp.component.appnavigator.SelleVelArgs(
          discount = parcel.readSerializable() as discount2.SelleVel,
          couponCodeId = parcel.readString(),
        )
      }
      24 -> {
        return com.valvotra.modivoapp.component.appnavigator.AddDiscountNavResult(
          cartResponse = parcel.readSerializable() as CartResponse,
        )
      }
      25 -> {
        return com.valvotra.modivoapp.component.appnavigator.AddDiscountScreenArgs(
          fallbackDestination = parcel.readParcelable<com.valvotra.modivoapp.component.loginhandler.PostLoginDestination>(com.valvotra.modivoapp.component.appnavigator.AddDiscountScreenArgs::class.java.classLoader),
        )
      }
      26 -> {
        return com.valvotra.modivoapp.component.appnavigator.CheckoutNewAddressNavResult(
          update = parcel.readSerializable() as CheckoutResponse,
          isNewAddressSelected = parcel.readInt() != 0,
        )
      }
      27 -> {
        return com.valvotra.modivoapp.component.appnavigator.CheckoutScreenArgs(
          checkout = parcel.readSerializable() as CheckoutResponse,
        )
      }
      // Ids 0 to 28 are matched explicitly; any other id, including negatives, falls through to
      // the notification result type.
      28 -> {
        return com.valvotra.modivoapp.component.appnavigator.DeeplinkLoaderArgs(
          deeplink = parcel.readSerializable() as app.address.Deeplink,
        )
      }
      else -> {
        return com.valvotra.modivoapp.component.appnavigator.EnableNotificationsNavResult(
          isNotificationPermissionGranted = parcel.readInt() != 0,
        )
      }
    }
  }

  /**
   * Returns a typed array of nulls of the length asked for, so the caller can fill it with objects
   * of the same type this id reads; the ids here must stay aligned with those in createFromParcel.
   */
  override fun `newArray`(size: Int): Array<out Any?> {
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
      5 -> {
        return kotlin.arrayOfNulls<com.facebook.common.callercontext.ContextChain>(size)
      }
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
        return kotlin.arrayOfNulls<com.valvotra.modivoapp.component.appnavigator.EnableNotificationsNavResult>(size)
      }
    }
  }
}
