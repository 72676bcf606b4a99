/*
 * Rebuilds sharing-library models and app screen arguments or navigation results from a Parcel,
 * using one Parcelable.Creator whose integer kind picks the type. createFromParcel goes through
 * read, which either hands off to an existing CREATOR or parcelableCreator, or reads fields by
 * hand in a fixed order for kinds 7 to 12. newArray uses the same kind table to make a typed
 * array. The private readSerializableList helper serves the RegisterArgs branch. A kind and its T
 * must agree, because both results are cast to T without a check.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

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
import com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer.GoldMembershipOfferArgs
import com.valvotra.modivoapp.feature.product.productDetails.ProductDetailsScreenArgs
import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import com.valvotra.modivoapp.feature.signup.login.LoginArgs
import com.valvotra.modivoapp.feature.signup.register.RegisterArgs
import com.valvotra.modivoapp.feature.signup.register.RegisterSocialArgs

import app.base.ProductDetails
import product.measure.DalvoDor
import app.membership.MembershipOffer
import app.user.Email
import app.user.SocialLoginToken
import app.user.SocialProvider

/**
 * The kind is fixed at construction, so each instance serves a single type; kinds 0 to 28 each
 * name one type.
 */
class ParcelCreator<T>(
    val kind: Int
) : Parcelable.Creator<T> {
    /**
     * Under erasure this cast is not checked here, so a kind that does not match T only fails
     * where the value is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = read(source) as T

    /**
     * Values come off the Parcel in call order, so each hand-written branch must read its fields
     * in the exact order and encoding they were written; one misplaced read shifts every later
     * field.
     */
    private fun read(source: Parcel): Any {
        return when (kind) {
            // Kinds 0 to 6 hand off to the sharing library's own CREATOR fields.
            0 -> ShareMediaContent.CREATOR.createFromParcel(source)
            1 -> ShareMessengerURLActionButton.CREATOR.createFromParcel(source)
            2 -> SharePhoto.CREATOR.createFromParcel(source)
            3 -> SharePhotoContent.CREATOR.createFromParcel(source)
            4 -> ShareStoryContent.CREATOR.createFromParcel(source)
            5 -> ShareVideo.CREATOR.createFromParcel(source)
            6 -> ShareVideoContent.CREATOR.createFromParcel(source)
            // An int flag of 0 means no offer; any other flag is followed by the constant's name,
            // so a 1 then a name string yields that constant, and an unknown name makes valueOf
            // throw IllegalArgumentException.
            7 -> GoldMembershipOfferArgs(
                if (source.readInt() == 0) null else MembershipOffer.valueOf(source.readString()!!)
            )
            // The first value is cast as non-null and the second as nullable, so only the second
            // may have been written as null.
            8 -> ProductDetailsScreenArgs(
                source.readSerializable() as ProductDetails,
                source.readSerializable() as DalvoDor?,
            )
            // The destination is read with LoginArgs' class loader so its concrete class can be
            // resolved; a null there fails on the !! with NullPointerException.
            9 -> LoginArgs(
                email = source.readSerializable() as Email,
                postLoginDestination = source.readParcelable<PostLoginDestination>(LoginArgs::class.java.classLoader)!!,
            )

            // A null serializable here fails the non-null cast.
            10 -> DalvoDorScreenArgs(source.readSerializable() as DalvoDor)
            // Reads, in order: email, a size-prefixed serializable list, an int presence flag for
            // social arguments (0 means null), those arguments through their CREATOR with no class
            // header, then the login destination.
            11 -> RegisterArgs(
                email = source.readSerializable() as Email,
                agreementDetails = source.readSerializableList(),
                socialArgs = if (source.readInt() == 0) null
                else RegisterSocialArgs.CREATOR.createFromParcel(source) as RegisterSocialArgs,
                postLoginDestination = source.readParcelable<PostLoginDestination>(RegisterArgs::class.java.classLoader)!!,
            )

            // The provider arrives as its enum name, and an unknown name makes valueOf throw.
            12 -> RegisterSocialArgs(
                source.readSerializable() as SocialLoginToken,
                SocialProvider.valueOf(source.readString()!!),
            )
            // Kinds 13 to 29 are @Parcelize classes: each is read by its own generated creator.
            13 -> parcelableCreator<AddGiftCardNavResult>().createFromParcel(source)
            14 -> parcelableCreator<WelreVoListNavResult>().createFromParcel(source)
            15 -> parcelableCreator<WelreVoListScreenArgs>().createFromParcel(source)
            16 -> parcelableCreator<CheckoutFinalizeScreenArgs>().createFromParcel(source)
            17 -> parcelableCreator<CheckoutNewAddressScreenArgs>().createFromParcel(source)
            18 -> parcelableCreator<CheckoutSummaryScreenArgs>().createFromParcel(source)
            19 -> parcelableCreator<ChooseDeliveryMethodNavResult>().createFromParcel(source)
            20 -> parcelableCreator<ChooseInstorePointNavResult>().createFromParcel(source)
            21 -> parcelableCreator<ChooseParcelshopPointNavResult>().createFromParcel(source)
            22 -> parcelableCreator<ChoosePaymentMethodNavResult>().createFromParcel(source)
            23 -> parcelableCreator<DeliveryMethodsScreenArgs>().createFromParcel(source)
            24 -> parcelableCreator<EditGiftCardValueNavResult>().createFromParcel(source)
            25 -> parcelableCreator<EditGiftCardValueScreenArgs>().createFromParcel(source)
            26 -> parcelableCreator<InstorePointsScreenArgs>().createFromParcel(source)
            27 -> parcelableCreator<KlarnaCategoriesScreenArgs>().createFromParcel(source)
            // Kind 28 ends the listed kinds; every other kind, including negatives and values
            // above 29, falls to the else branch and reads as KlarnaPaymentScreenArgs.
            28 -> parcelableCreator<KlarnaPaymentNavResult>().createFromParcel(source)
            else -> parcelableCreator<KlarnaPaymentScreenArgs>().createFromParcel(source)
        }
    }

    /**
     * Each branch mirrors read's table, so the array element type matches what createFromParcel
     * builds for the same kind, with the same fallback for unlisted kinds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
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
        } as Array<T?>
    }
}

// Reads a size-prefixed list of serializable values.
@Suppress("UNCHECKED_CAST")
private fun <T> Parcel.readSerializableList(): ArrayList<T> {
    // The size comes first, then that many serialized values; a size of 0 returns an empty list
    // without further reads, and a negative size makes the ArrayList constructor throw
    // IllegalArgumentException.
    val size = readInt()
    val list = ArrayList<T>(size)
    for (i in 0 until size) {
        // For a size of 2 this reads two serializables in turn; each is cast to T without a check.
        list.add(readSerializable() as T)
    }
    return list
}
