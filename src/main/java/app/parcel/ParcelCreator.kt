/*
 * Rebuilds objects from a Parcel by choosing a decoder from the integer kind passed to the
 * constructor, so one class can serve as the Parcelable.Creator for many types. Kinds that name a
 * library type delegate to that type's own CREATOR, and the other kinds read their fields
 * directly, either as Serializable values or as primitives. newArray uses the same kind-to-type
 * mapping, so arrays it makes hold what createFromParcel returns. Fields must be read in exactly
 * the order they were written, or every later read in the parcel shifts.
 */
package app.parcel

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.extractor.metadata.scte35.PrivateCommand
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand
import androidx.media3.extractor.metadata.vorbis.VorbisComment
import coil.memory.MemoryCache
import com.facebook.share.internal.ShareFeedContent
import com.facebook.share.model.AppGroupCreationContent
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.CameraEffectTextures
import com.facebook.share.model.GameRequestContent
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.valvotra.modivoapp.feature.account.section.AccountMenuSectionArgs
import com.valvotra.modivoapp.feature.cmsPage.CmsPageScreenArgs
import com.valvotra.modivoapp.feature.product.productReviews.ProductReviewsScreenArgs
import com.valvotra.modivoapp.feature.product.productReviewsExplanation.ProductReviewsExplanationScreenArgs
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.AggregatedFilterScreenNavResult
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.CategoriesFilterScreenNavResult
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.FilterScreenNavResult
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.DradaVanScreenNavResult
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.RangeFilterScreenNavResult
import com.valvotra.modivoapp.feature.search.searchMenu.SearchMenuScreenNavResult
import app.account.TypedNode
import category.CategoryId
import cms.CmsPageId
import app.filter.AggregatedAppliedFilter
import app.filter.CategoryAppliedFilter
import app.filter.MultiSelectAppliedFilter
import app.filter.RangeAppliedFilter
import app.pricing.ProductId
import app.pricing.ProductRating

/**
 * The kind is fixed per instance, and T is not checked against it, so a creator whose T does not
 * match its kind fails only where the value is later used as T.
 */
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * The cast to T is unchecked because of erasure, so it never fails inside this method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

    /**
     * Returns Any so every branch can produce its own type, and the public method casts the result
     * once.
     */
    private fun read(parcel: Parcel): Any {
        return when (kind) {
            0 -> PrivateCommand.CREATOR.createFromParcel(parcel)
            1 -> SpliceInsertCommand.CREATOR.createFromParcel(parcel)
            // Builds a new SpliceNullCommand without reading anything, so the parcel position
            // stays where it was.
            2 -> SpliceNullCommand()
            3 -> SpliceScheduleCommand.CREATOR.createFromParcel(parcel)
            4 -> TimeSignalCommand.CREATOR.createFromParcel(parcel)
            5 -> VorbisComment.CREATOR.createFromParcel(parcel)
            // The value read must be a TypedNode, or the cast throws ClassCastException.
            6 -> AccountMenuSectionArgs(parcel.readSerializable() as TypedNode<*>)
            // The nullable cast lets a null Serializable pass through as a null category.
            7 -> SearchMenuScreenNavResult(parcel.readSerializable() as CategoryId?)
            8 -> DownloadRequest.CREATOR.createFromParcel(parcel)
            // The two values are read in the order product id, then rating, and must match the
            // write order.
            9 -> ProductReviewsScreenArgs(parcel.readSerializable() as ProductId, parcel.readSerializable() as ProductRating)
            10 -> AggregatedFilterScreenNavResult(parcel.readSerializable() as AggregatedAppliedFilter)
            11 -> CategoriesFilterScreenNavResult(parcel.readSerializable() as CategoryAppliedFilter)
            12 -> {
                // The int is read and discarded only to move the position past it, since
                // FilterScreenNavResult takes no arguments.
                parcel.readInt()
                FilterScreenNavResult()
            }
            13 -> DradaVanScreenNavResult(
                parcel.readSerializable() as MultiSelectAppliedFilter
            )
            14 -> RangeFilterScreenNavResult(parcel.readSerializable() as RangeAppliedFilter)
            // Passes the stored int straight to Requirements as its flag value.
            15 -> Requirements(parcel.readInt())
            16 -> {
                // Reads the key string, then the entry count, then that many key and value string
                // pairs. With a count of 2, it reads one string, one int and four more strings.
                val key = parcel.readString()!!
                val size = parcel.readInt()
                // A negative count makes the LinkedHashMap constructor throw. The insertion order
                // keeps the entries in the order they were read.
                val list = LinkedHashMap<String, String>(size)
                (0 until size).forEach {
                    // Named arguments are evaluated in the order they are written here, so the key
                    // string is read before the value string. A repeated key replaces the earlier
                    // value, and a null string throws at the non-null assertion.
                    list.put(key = parcel.readString()!!, value = parcel.readString()!!)
                }
                MemoryCache.Key(key, list)
            }
            // The second string may be null, unlike the strings in the other branches.
            17 -> CmsPageScreenArgs(parcel.readSerializable() as CmsPageId, parcel.readString())
            18 -> {
                val resultCode = parcel.readInt()
                // A leading int of 0 marks a missing Intent. Any other value means a full Intent
                // follows.
                val intent = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                ActivityResult(resultCode, intent)
            }
            19 -> IntentSenderRequest.CREATOR.createFromParcel(parcel)
            // Throws if the stored string is null.
            20 -> ProductReviewsExplanationScreenArgs(parcel.readString()!!)
            // 21: ProductListingScreenNavResult (its own @Parcelize CREATOR; not here: its listings.ListingFilterState is not Parcelable)
            22 -> ShareFeedContent.CREATOR.createFromParcel(parcel)
            // Each Facebook share model here delegates to its own CREATOR, which reads that type's
            // fields.
            23 -> AppGroupCreationContent.CREATOR.createFromParcel(parcel)
            24 -> CameraEffectArguments.CREATOR.createFromParcel(parcel)
            25 -> CameraEffectTextures.CREATOR.createFromParcel(parcel)
            26 -> GameRequestContent.CREATOR.createFromParcel(parcel)
            27 -> ShareCameraEffectContent.CREATOR.createFromParcel(parcel)
            28 -> ShareHashtag.CREATOR.createFromParcel(parcel)
            else -> ShareLinkContent.CREATOR.createFromParcel(parcel)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        // Each branch must name the type that the same kind produces in read, so that the arrays
        // can hold those results.
        return when (kind) {
            0 -> arrayOfNulls<PrivateCommand>(size)
            1 -> arrayOfNulls<SpliceInsertCommand>(size)
            2 -> arrayOfNulls<SpliceNullCommand>(size)
            3 -> arrayOfNulls<SpliceScheduleCommand>(size)
            4 -> arrayOfNulls<TimeSignalCommand>(size)
            5 -> arrayOfNulls<VorbisComment>(size)
            6 -> arrayOfNulls<AccountMenuSectionArgs>(size)
            7 -> arrayOfNulls<SearchMenuScreenNavResult>(size)
            8 -> arrayOfNulls<DownloadRequest>(size)
            9 -> arrayOfNulls<ProductReviewsScreenArgs>(size)
            10 -> arrayOfNulls<AggregatedFilterScreenNavResult>(size)
            11 -> arrayOfNulls<CategoriesFilterScreenNavResult>(size)
            12 -> arrayOfNulls<FilterScreenNavResult>(size)
            13 -> arrayOfNulls<DradaVanScreenNavResult>(size)
            14 -> arrayOfNulls<RangeFilterScreenNavResult>(size)
            15 -> arrayOfNulls<Requirements>(size)
            16 -> arrayOfNulls<MemoryCache.Key>(size)
            17 -> arrayOfNulls<CmsPageScreenArgs>(size)
            18 -> arrayOfNulls<ActivityResult>(size)
            19 -> arrayOfNulls<IntentSenderRequest>(size)
            20 -> arrayOfNulls<ProductReviewsExplanationScreenArgs>(size)
            // 21: ProductListingScreenNavResult, see above
            22 -> arrayOfNulls<ShareFeedContent>(size)
            23 -> arrayOfNulls<AppGroupCreationContent>(size)
            24 -> arrayOfNulls<CameraEffectArguments>(size)
            25 -> arrayOfNulls<CameraEffectTextures>(size)
            26 -> arrayOfNulls<GameRequestContent>(size)
            27 -> arrayOfNulls<ShareCameraEffectContent>(size)
            28 -> arrayOfNulls<ShareHashtag>(size)
            else -> arrayOfNulls<ShareLinkContent>(size)
        } as Array<T?>
    }
}
