/*
 * Rebuilds one of many Parcelable types from a Parcel, choosing the type by the integer tag given
 * at construction. createFromParcel hands the parcel to read, whose branch either rebuilds app
 * argument and result objects value by value or passes the parcel to a media3 metadata CREATOR.
 * newArray uses the same tag to allocate an array of the matching class. A Parcel is a sequential
 * stream with no field names, so each branch must read values in exactly the order and encoding
 * the matching writer used. The casts to T work only when the caller's T is the class the tag
 * selects.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable


import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.media3.extractor.metadata.flac.VorbisComment
import androidx.media3.extractor.metadata.icy.IcyHeaders
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame

import app.analytics3.AnalyticsFilterInfo
import category.CategoryId
import app.search.filter.ColorSearchFilterViewEntity
import app.address.CustomDestination
import errors.AppError
import app.filter.AggregatedAppliedFilter
import app.filter.AggregatedSearchFilter
import app.filter.CategorySearchFilter
import app.filter.MultiselectSearchFilter
import app.filter.RangeAppliedFilter
import app.filter.RangeSearchFilter
import app.pricing.ProductOfferId
import app.pricing.ProductSizeVariant
import app.pricing.ProductSku
import app.pricing.StoreId
import app.product.model.ProductResponse
import app.account.PromotionId
import app.search3.SortOrderType

import com.valvotra.modivoapp.android.ui.component.shareData.ShareData
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingWelcomeArgs
import com.valvotra.modivoapp.component.appnavigator.ProductAvailabilityNotifyScreenArgs
import com.valvotra.modivoapp.component.appnavigator.SetNewPasswordArgs
import com.valvotra.modivoapp.component.appnavigator.StoreDetailsArgs
import com.valvotra.modivoapp.component.appnavigator.WebViewArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.modivoapp.feature.account.promotion.PromotionArgs
import com.valvotra.modivoapp.feature.product.productPage.ProductAvailabilityNotifyScreenNavResult
import com.valvotra.modivoapp.feature.product.productPage.ProductOffersScreenNavResult
import com.valvotra.modivoapp.feature.product.productPage.ProductPhotoFullScreenNavResult
import com.valvotra.modivoapp.feature.productlisting.colorFilter.ColorFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.common.AggregatedFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.common.CategoriesFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.common.FiltersScreenArgs
import com.valvotra.modivoapp.feature.productlisting.common.DradaVanScreenArgs
import com.valvotra.modivoapp.feature.productlisting.common.RangeScreenFilterArgs
import com.valvotra.modivoapp.feature.search.common.BrandsScreenArgs
import com.valvotra.modivoapp.feature.search.common.CategoriesScreenArgs
import com.valvotra.thesign.resources.Label

/** Creator shared by several parcelable types; [type] selects which one is read. */
class ParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {

    /**
     * T is erased, so this cast is not checked here; a T that does not match the tag fails later,
     * where the caller uses the result as its expected type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

    /**
     * Returns Any so each branch can build a different class. Tags 0 to 28 each have a fixed
     * class, and any other value, 24 included, reaches the CommentFrame branch.
     */
    private fun read(parcel: Parcel): Any {
        when (type) {
            // Reads two PostLoginDestination values with the args class's loader, then a
            // serialized AppError.
            0 -> {
                val destination = parcel.readParcelable<PostLoginDestination>(LoginOrRegisterChooserArgs::class.java.classLoader)
                val destination1 = parcel.readParcelable<PostLoginDestination>(LoginOrRegisterChooserArgs::class.java.classLoader)
                val error = parcel.readSerializable() as AppError
                // The first destination must be non-null, or !! throws NullPointerException; the
                // second is passed on even when null.
                return LoginOrRegisterChooserArgs(destination!!, destination1, error)
            }
            // A null CustomDestination is accepted and passed through.
            1 -> return OnboardingWelcomeArgs(parcel.readSerializable() as CustomDestination?)
            // The SKU comes before the string, and the string must be non-null.
            2 -> return ProductAvailabilityNotifyScreenArgs(parcel.readSerializable() as ProductSku, parcel.readString()!!)
            3 -> return SetNewPasswordArgs(parcel.readString()!!, parcel.readInt())
            // Booleans travel as ints, and any nonzero value counts as true, so both 1 and -1 give
            // true.
            4 -> return StoreDetailsArgs(parcel.readSerializable() as StoreId, parcel.readInt() != 0)
            // The first string is required; the second may be null.
            5 -> return WebViewArgs(parcel.readString()!!, parcel.readString())
            6 -> return ProductAvailabilityNotifyScreenNavResult(parcel.readInt() != 0)
            7 -> return ProductOffersScreenNavResult(parcel.readSerializable() as ProductSizeVariant, parcel.readSerializable() as ProductOfferId)
            // Read order is int, then a string that may be null, then the serialized
            // ProductResponse.
            8 -> return ProductPhotoFullScreenNavResult(parcel.readInt(), parcel.readString(), parcel.readSerializable() as ProductResponse)
            9 -> return ColorFilterScreenArgs(parcel.readSerializable() as ColorSearchFilterViewEntity)
            // Media3 types parse their own layout, so the writer must have used that same type's
            // writeToParcel.
            10 -> return EventMessage.CREATOR.createFromParcel(parcel)
            11 -> return PromotionArgs(parcel.readSerializable() as PromotionId)
            12 -> return AggregatedFilterScreenArgs(parcel.readSerializable() as AggregatedSearchFilter, parcel.readSerializable() as AggregatedAppliedFilter)
            13 -> {
                val filter = parcel.readSerializable() as CategorySearchFilter
                // Each list is stored as an int count followed by that many serialized elements.
                // For example, a count of 2 reads two elements, and a count of 0 gives an empty
                // list. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                val firstSize = parcel.readInt()
                val firstValues = ArrayList<Any?>(firstSize)
                repeat(firstSize) { firstValues.add(parcel.readSerializable()) }
                val secondSize = parcel.readInt()
                val secondValues = ArrayList<Any?>(secondSize)
                repeat(secondSize) { secondValues.add(parcel.readSerializable()) }
                val thirdSize = parcel.readInt()
                val thirdValues = ArrayList<Any?>(thirdSize)
                repeat(thirdSize) { thirdValues.add(parcel.readSerializable()) }
                // The element casts are not checked, so a wrongly typed element fails only when it
                // is used. The string that may be null is read last, after all three lists.
                return CategoriesFilterScreenArgs(
                    filter,
                    firstValues as List<Nothing>,
                    secondValues as List<Nothing>,
                    thirdValues as List<Nothing>,
                    parcel.readString(),
                )
            }
            14 -> {
                // Four counted lists come first, in the same count-then-elements form as tag 13.
                val firstSize = parcel.readInt()
                val firstValues = ArrayList<Any?>(firstSize)
                repeat(firstSize) { firstValues.add(parcel.readSerializable()) }
                val secondSize = parcel.readInt()
                val secondValues = ArrayList<Any?>(secondSize)
                repeat(secondSize) { secondValues.add(parcel.readSerializable()) }
                val thirdSize = parcel.readInt()
                val thirdValues = ArrayList<Any?>(thirdSize)
                repeat(thirdSize) { thirdValues.add(parcel.readSerializable()) }
                val fourthSize = parcel.readInt()
                val fourthValues = ArrayList<Any?>(fourthSize)
                repeat(fourthSize) { fourthValues.add(parcel.readSerializable()) }
                // After the lists, the parcel holds a SortOrderType name, an int, a boolean stored
                // as an int, an AnalyticsFilterInfo and a string that may be null. valueOf throws
                // IllegalArgumentException if the name matches no constant, and the !! throws if
                // the name is null.
                return FiltersScreenArgs(
                    firstValues as List<Nothing>,
                    secondValues as List<Nothing>,
                    thirdValues as List<Nothing>,
                    fourthValues as List<Nothing>,
                    SortOrderType.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as AnalyticsFilterInfo,
                    parcel.readString(),
                )
            }
            15 -> {
                val filter = parcel.readSerializable() as MultiselectSearchFilter
                val size = parcel.readInt()
                // LinkedHashSet keeps the order in which elements were written and drops repeats.
                // For example, a count of 3 with two equal elements gives a set of size 2.
                val selected = LinkedHashSet<Any?>(size)
                repeat(size) { selected.add(parcel.readSerializable()) }
                return DradaVanScreenArgs(filter, selected as Set<Nothing>)
            }
            16 -> {
                // The applied filter is written first, but the constructor takes the search filter first
                val appliedFilter = parcel.readSerializable() as RangeAppliedFilter
                val searchFilter = parcel.readSerializable() as RangeSearchFilter
                return RangeScreenFilterArgs(searchFilter, appliedFilter)
            }
            17 -> return PictureFrame.CREATOR.createFromParcel(parcel)
            18 -> return VorbisComment.CREATOR.createFromParcel(parcel)
            19 -> return BrandsScreenArgs(parcel.readSerializable() as CategoryId)
            // The string that may be null comes before the CategoryId.
            20 -> return CategoriesScreenArgs(parcel.readString(), parcel.readSerializable() as CategoryId)
            21 -> return IcyHeaders.CREATOR.createFromParcel(parcel)
            22 -> return IcyInfo.CREATOR.createFromParcel(parcel)
            // The Label is read as a Parcelable with ShareData's class loader; both the Label and
            // the following string must be non-null.
            23 -> return ShareData(parcel.readParcelable<Label>(ShareData::class.java.classLoader)!!, parcel.readString()!!)
            // 24: media3's HlsTrackMetadataEntry, whose HLS module no registry serves
            25 -> return ApicFrame.CREATOR.createFromParcel(parcel)
            26 -> return BinaryFrame.CREATOR.createFromParcel(parcel)
            27 -> return ChapterFrame.CREATOR.createFromParcel(parcel)
            28 -> return ChapterTocFrame.CREATOR.createFromParcel(parcel)
            else -> return CommentFrame.CREATOR.createFromParcel(parcel)
        }
    }

    /**
     * Must match read's tag-to-class mapping. For example, type 5 with size 3 gives a WebViewArgs
     * array of three nulls. Any tag without its own branch gives a CommentFrame array.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = (
        when (type) {
            0 -> arrayOfNulls<LoginOrRegisterChooserArgs>(size)
            1 -> arrayOfNulls<OnboardingWelcomeArgs>(size)
            2 -> arrayOfNulls<ProductAvailabilityNotifyScreenArgs>(size)
            3 -> arrayOfNulls<SetNewPasswordArgs>(size)
            4 -> arrayOfNulls<StoreDetailsArgs>(size)
            5 -> arrayOfNulls<WebViewArgs>(size)
            6 -> arrayOfNulls<ProductAvailabilityNotifyScreenNavResult>(size)
            7 -> arrayOfNulls<ProductOffersScreenNavResult>(size)
            8 -> arrayOfNulls<ProductPhotoFullScreenNavResult>(size)
            9 -> arrayOfNulls<ColorFilterScreenArgs>(size)
            10 -> arrayOfNulls<EventMessage>(size)
            11 -> arrayOfNulls<PromotionArgs>(size)
            12 -> arrayOfNulls<AggregatedFilterScreenArgs>(size)
            13 -> arrayOfNulls<CategoriesFilterScreenArgs>(size)
            14 -> arrayOfNulls<FiltersScreenArgs>(size)
            15 -> arrayOfNulls<DradaVanScreenArgs>(size)
            16 -> arrayOfNulls<RangeScreenFilterArgs>(size)
            17 -> arrayOfNulls<PictureFrame>(size)
            18 -> arrayOfNulls<VorbisComment>(size)
            19 -> arrayOfNulls<BrandsScreenArgs>(size)
            20 -> arrayOfNulls<CategoriesScreenArgs>(size)
            21 -> arrayOfNulls<IcyHeaders>(size)
            22 -> arrayOfNulls<IcyInfo>(size)
            23 -> arrayOfNulls<ShareData>(size)
            // 24: HlsTrackMetadataEntry, see above
            25 -> arrayOfNulls<ApicFrame>(size)
            26 -> arrayOfNulls<BinaryFrame>(size)
            27 -> arrayOfNulls<ChapterFrame>(size)
            28 -> arrayOfNulls<ChapterTocFrame>(size)
            else -> arrayOfNulls<CommentFrame>(size)
        }) as Array<T?>
}
