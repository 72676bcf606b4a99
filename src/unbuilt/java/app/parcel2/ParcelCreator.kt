package app.parcel2

import android.os.Parcel
import android.os.Parcelable

import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.ShareMessengerURLActionButton
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.modivoapp.feature.checkout.common.AddGiftCardNavResult
import com.valvotra.modivoapp.feature.checkout.common.WelreVoListNavResult
import com.valvotra.modivoapp.feature.checkout.common.WelreVoListScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.CheckoutFinalizeScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.CheckoutNewAddressScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.CheckoutSummaryScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.ChooseDeliveryMethodNavResult
import com.valvotra.modivoapp.feature.checkout.common.ChooseInstorePointNavResult
import com.valvotra.modivoapp.feature.checkout.common.ChooseParcelshopPointNavResult
import com.valvotra.modivoapp.feature.checkout.common.ChoosePaymentMethodNavResult
import com.valvotra.modivoapp.feature.checkout.common.DeliveryMethodsScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueNavResult
import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.InstorePointsScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.KlarnaCategoriesScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentNavResult
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentScreenArgs
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer.GoldMembershipOfferArgs
import com.valvotra.modivoapp.feature.product.productDetails.ProductDetailsScreenArgs
import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import com.valvotra.modivoapp.feature.signup.login.LoginArgs
import com.valvotra.modivoapp.feature.signup.register.RegisterArgs
import com.valvotra.modivoapp.feature.signup.register.RegisterSocialArgs
import com.valvotra.thesign.resources.Label

import app.pricing.StoreId
import app.base.ProductDetails
import product.measure.DalvoDor
import app.membership.MembershipOffer
import app.user.Email
import app.user.SocialLoginToken
import app.user.SocialProvider
import app.user.UserAddressId
import app.checkout.state.AddressType
import app.giftcard.GiftCardNumber
import app.giftcard.ConfigKind
import pricing.Price
import checkout2.CheckoutResponse
import checkout2.DeliveryMethodCode
import checkout2.DeliveryMethodId
import checkout2.DeliveryPointId
import checkout.GiftCard
import checkout2.KlarnaMethodId
import checkout2.NewOrderResponse
import checkout2.PaymentDeliveryType
import checkout2.PaymentMethodCode
import checkout2.Shipment
import addressform.AddressKind
import payment.PaymentKind

/**
 * One creator serves many types, chosen by kind; the number for each type must agree between
 * createFromParcel and newArray, and any kind not listed from 0 to 28 falls through to
 * KlarnaPaymentScreenArgs.
 */
class ParcelCreator(
    val kind: Int
) : Parcelable.Creator<Any> {
    /**
     * Every branch reads fields in a fixed order, which must match the order the matching type
     * writes them; reordering, adding or removing a read shifts every later value and breaks the
     * casts or enum lookups that follow.
     */
    override fun createFromParcel(source: Parcel): Any? {
        return when (kind) {
            // Kinds 0 to 6 delegate to the library types' own Parcel constructors, which handle
            // their own field order.
            0 -> ShareMediaContent(source)
            1 -> ShareMessengerURLActionButton(source)
            2 -> SharePhoto(source)
            3 -> SharePhotoContent(source)
            4 -> ShareStoryContent(source)
            5 -> ShareVideo(source)
            6 -> ShareVideoContent(source)
            7 -> GoldMembershipOfferArgs(
                if (source.readInt() == 0) null else MembershipOffer.valueOf(source.readString()!!)
            )
            8 -> ProductDetailsScreenArgs(
                source.readSerializable() as ProductDetails,
                source.readSerializable() as DalvoDor,
            )
            9 -> LoginArgs(
                email = source.readSerializable() as Email,
                browseCatalogueDestination = source.readParcelable<PostLoginDestination>(LoginArgs::class.java.classLoader),
            )

            10 -> DalvoDorScreenArgs(source.readSerializable() as DalvoDor)
            11 -> RegisterArgs(
                email = source.readSerializable() as Email,
                userAddresses = source.readSerializableList(),
                socialRegistrationSecret = if (source.readInt() == 0) null
                else RegisterSocialArgs.CREATOR.createFromParcel(source) as RegisterSocialArgs,
                browseCatalogueDestination = source.readParcelable<PostLoginDestination>(RegisterArgs::class.java.classLoader),
            )

            12 -> RegisterSocialArgs(
                source.readSerializable() as SocialLoginToken,
                SocialProvider.valueOf(source.readString()!!),
            )
            13 -> AddGiftCardNavResult(source.readSerializable() as GiftCard)
            14 -> WelreVoListNavResult(source.readSerializable() as CheckoutResponse)
            15 -> WelreVoListScreenArgs(
                addressType = AddressType.valueOf(source.readString()!!),
                addressKind = AddressKind.valueOf(source.readString()!!),
                userAddresses = source.readSerializableList(),
                selectedAddressId = source.readSerializable() as UserAddressId,
            )

            16 -> CheckoutFinalizeScreenArgs(
                paymentMethod = PaymentMethodCode.valueOf(source.readString()!!),
                paymentKind = PaymentKind.valueOf(source.readString()!!),
                newOrderResponse = source.readSerializable() as NewOrderResponse,
                checkoutResponse = source.readSerializable() as CheckoutResponse,
            )

            17 -> CheckoutNewAddressScreenArgs(
                addressKind = if (source.readInt() == 0) null else AddressKind.valueOf(source.readString()!!),
                userAddresses = source.readSerializableList(),
            )

            18 -> CheckoutSummaryScreenArgs(
                checkoutResponse = source.readSerializable() as CheckoutResponse,
                paymentExtraData = source.readParcelable<PaymentExtraData>(CheckoutSummaryScreenArgs::class.java.classLoader),
            )

            19 -> ChooseDeliveryMethodNavResult(
                selectedStoreId = source.readSerializable() as StoreId,
                deliveryMethodId = source.readSerializable() as DeliveryMethodId,
                deliveryMethodCode = source.readSerializable() as DeliveryMethodCode,
                deliveryPointId = source.readSerializable() as DeliveryPointId,
                deliveryType = PaymentDeliveryType.valueOf(source.readString()!!),
            )

            20 -> ChooseInstorePointNavResult(
                deliveryMethodId = source.readSerializable() as DeliveryMethodId,
                deliveryPointId = source.readSerializable() as DeliveryPointId,
                deliveryMethodCode = source.readSerializable() as DeliveryMethodCode,
                deliveryType = PaymentDeliveryType.valueOf(source.readString()!!),
            )

            21 -> ChooseParcelshopPointNavResult(
                selectedStoreId = source.readSerializable() as StoreId,
                deliveryMethodId = source.readSerializable() as DeliveryMethodId,
                deliveryMethodCode = source.readSerializable() as DeliveryMethodCode,
                deliveryPointId = source.readSerializable() as DeliveryPointId,
                deliveryType = PaymentDeliveryType.valueOf(source.readString()!!),
            )

            22 -> ChoosePaymentMethodNavResult(
                paymentMethodCode = PaymentMethodCode.valueOf(source.readString()!!),
                paymentExtraData = source.readParcelable<PaymentExtraData>(ChoosePaymentMethodNavResult::class.java.classLoader),
            )

            23 -> DeliveryMethodsScreenArgs(
                selectedStoreId = source.readSerializable() as StoreId,
                basicMethods = source.readSerializableList(),
                prestigeMethods = source.readSerializableList(),
                selectedDeliveryMethodId = source.readSerializable() as DeliveryMethodId,
                shipment = source.readSerializable() as Shipment,
                deliveryType = if (source.readInt() == 0) null else PaymentDeliveryType.valueOf(source.readString()!!),
            )

            24 -> EditGiftCardValueNavResult(source.readSerializable() as GiftCard)
            25 -> EditGiftCardValueScreenArgs(
                giftCardNumber = (source.readSerializable() as GiftCardNumber).value,
                configType = ConfigKind.valueOf(source.readString()!!),
                orderValue = source.readSerializable() as Price,
                availableAmount = source.readSerializable() as Price,
                giftCardAvailableAmount = source.readSerializable() as Price,
                alreadyApplied = source.readInt() != 0,
            )

            26 -> InstorePointsScreenArgs(
                selectedPointId = source.readSerializable() as DeliveryMethodId,
                points = source.readSerializableList(),
                code = source.readSerializable() as DeliveryMethodCode,
                deliveryPointId = source.readSerializable() as DeliveryPointId,
                deliveryType = PaymentDeliveryType.valueOf(source.readString()!!),
            )

            27 -> KlarnaCategoriesScreenArgs(source.readSerializable() as KlarnaMethodId)
            28 -> KlarnaPaymentNavResult(
                productNumber = source.readString(),
                checkoutResponse = source.readSerializable() as CheckoutResponse,
                pageTitle = source.readParcelable<Label>(KlarnaPaymentNavResult::class.java.classLoader),
            )

            else -> KlarnaPaymentScreenArgs(
                checkoutResponse = source.readSerializable() as CheckoutResponse,
                selectedPaymentMethodId = source.readSerializable() as KlarnaMethodId,
                deliveryCountry = source.readString(),
                orderId = source.readString(),
                encodedBase64Id = source.readString(),
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?>? {
        return when (kind) {
            0 -> arrayOfNulls<ShareMediaContent>(size)
            1 -> arrayOfNulls<ShareMessengerURLActionButton>(size)
            2 -> arrayOfNulls<SharePhoto>(size)
            3 -> arrayOfNulls<SharePhotoContent>(size)
            4 -> arrayOfNulls<ShareStoryContent>(size)
            5 -> arrayOfNulls<ShareVideo>(size)
            6 -> arrayOfNulls<ShareVideoContent>(size)
            7 -> arrayOfNulls<GoldMembershipOfferArgs>(size)
            8 -> arrayOfNulls<ProductDetailsScreenArgs>(size)
            9 -> arrayOfNulls<LoginArgs>(size)
            10 -> arrayOfNulls<DalvoDorScreenArgs>(size)
            11 -> arrayOfNulls<RegisterArgs>(size)
            12 -> arrayOfNulls<RegisterSocialArgs>(size)
            13 -> arrayOfNulls<AddGiftCardNavResult>(size)
            14 -> arrayOfNulls<WelreVoListNavResult>(size)
            15 -> arrayOfNulls<WelreVoListScreenArgs>(size)
            16 -> arrayOfNulls<CheckoutFinalizeScreenArgs>(size)
            17 -> arrayOfNulls<CheckoutNewAddressScreenArgs>(size)
            18 -> arrayOfNulls<CheckoutSummaryScreenArgs>(size)
            19 -> arrayOfNulls<ChooseDeliveryMethodNavResult>(size)
            20 -> arrayOfNulls<ChooseInstorePointNavResult>(size)
            21 -> arrayOfNulls<ChooseParcelshopPointNavResult>(size)
            22 -> arrayOfNulls<ChoosePaymentMethodNavResult>(size)
            23 -> arrayOfNulls<DeliveryMethodsScreenArgs>(size)
            24 -> arrayOfNulls<EditGiftCardValueNavResult>(size)
            25 -> arrayOfNulls<EditGiftCardValueScreenArgs>(size)
            26 -> arrayOfNulls<InstorePointsScreenArgs>(size)
            27 -> arrayOfNulls<KlarnaCategoriesScreenArgs>(size)
            28 -> arrayOfNulls<KlarnaPaymentNavResult>(size)
            else -> arrayOfNulls<KlarnaPaymentScreenArgs>(size)
        } as Array<Any?>
    }
}

// Reads a size-prefixed list of serializable values.
@Suppress("UNCHECKED_CAST")
private fun <T> Parcel.readSerializableList(): ArrayList<T> {
    // The count is the first int in the stream and sets the initial capacity; a zero count yields
    // an empty list without reading further, and each element is then read by readSerializable in
    // stream order.
    val size = readInt()
    val list = ArrayList<T>(size)
    for (i in 0 until size) {
        list.add(readSerializable() as T)
    }
    return list
}
