package app.parcel

import android.content.Intent
import android.content.IntentSender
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
import com.valvotra.modivoapp.feature.productlisting.productlisting.ProductListingScreenNavResult
import com.valvotra.modivoapp.feature.search.searchMenu.SearchMenuScreenNavResult
import app.account.TypedNode
import app.category.CategoryId
import app.cms.CmsPageId
import app.filter.AggregatedAppliedFilter
import app.filter.CategoryAppliedFilter
import app.filter.MultiSelectAppliedFilter
import app.filter.RangeAppliedFilter
import app.parcel2.ParamsBuilder
import app.pricing.ProductId
import app.pricing.ProductRating
import app.productlisting.ListingFilterState

/**
 * One Parcelable.Creator serves many types, and kind picks which one it builds. Each branch must
 * read fields in exactly the order and width its type wrote them, or every later read is
 * misaligned.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> PrivateCommand(parcel)
            1 -> SpliceInsertCommand(parcel)
            // SpliceNullCommand carries no fields, so nothing is read from the parcel.
            2 -> SpliceNullCommand()
            3 -> SpliceScheduleCommand(parcel)
            // Two longs are read in their written order and passed in that same order.
            4 -> TimeSignalCommand(parcel.readLong(), parcel.readLong())
            5 -> VorbisComment(parcel)
            6 -> AccountMenuSectionArgs(parcel.readSerializable() as TypedNode)
            7 -> SearchMenuScreenNavResult(parcel.readSerializable() as CategoryId)
            8 -> DownloadRequest(parcel)
            9 -> ProductReviewsScreenArgs(parcel.readSerializable() as ProductId, parcel.readSerializable() as ProductRating)
            10 -> AggregatedFilterScreenNavResult(parcel.readSerializable() as AggregatedAppliedFilter)
            11 -> CategoriesFilterScreenNavResult(parcel.readSerializable() as CategoryAppliedFilter)
            12 -> {
                // This int is read and dropped only to advance past it. FilterScreenNavResult
                // takes no fields, but skipping the read would shift anything parcelled after it.
                parcel.readInt()
                FilterScreenNavResult()
            }
            13 -> DradaVanScreenNavResult(
                parcel.readSerializable() as MultiSelectAppliedFilter
            )
            14 -> RangeFilterScreenNavResult(parcel.readSerializable() as RangeAppliedFilter)
            // Requirements is restored from a single int.
            15 -> Requirements(parcel.readInt())
            16 -> {
                // The key string and each map entry must be non-null, and a null here throws at
                // once. The map is read as a count followed by that many key and value string
                // pairs.
                val key = parcel.readString()!!
                val size = parcel.readInt()
                // LinkedHashMap keeps entries in parcel order, and the count presizes it. A
                // repeated key keeps its first position and its last value.
                val list = LinkedHashMap<String, String>(size)
                (0 until size).forEach {
                    list.put(key = parcel.readString()!!, value = parcel.readString()!!)
                }
                MemoryCache.Key(key, list)
            }
            17 -> CmsPageScreenArgs(parcel.readSerializable() as CmsPageId, parcel.readString())
            18 -> {
                val resultCode = parcel.readInt()
                // A leading int flags presence, so 0 means no Intent followed and the result
                // carries a null intent.
                val intent = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                ActivityResult(resultCode, intent)
            }
            19 -> {
                // The sender must be present, but the fill-in intent may be null.
                val sender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                IntentSenderRequest(sender, intent, flagsMask, flagsValues)
            }
            20 -> ProductReviewsExplanationScreenArgs(parcel.readString())
            21 -> ProductListingScreenNavResult(
                parcel.readSerializable() as ListingFilterState,
                parcel.readInt() != 0
            )
            22 -> ShareFeedContent(parcel)
            23 -> AppGroupCreationContent(parcel)
            24 -> CameraEffectArguments(parcel)
            25 -> CameraEffectTextures(parcel)
            26 -> GameRequestContent(parcel)
            27 -> {
                // The constructor reads the common fields first. The three fields after it come in
                // the order string, arguments, then textures.
                val content = ShareCameraEffectContent(parcel)
                content.g = parcel.readString()
                // Copy the parcelled arguments into a fresh builder
                val argumentsBuilder = ParamsBuilder(0)
                val arguments = parcel.readParcelable<CameraEffectArguments>(CameraEffectArguments::class.java.classLoader)
                if (arguments != null) {
                    argumentsBuilder.params.putAll(arguments.a)
                }
                content.h = CameraEffectArguments(argumentsBuilder)
                // Copy the parcelled textures into a fresh builder
                val texturesBuilder = ParamsBuilder(1)
                val textures = parcel.readParcelable<CameraEffectTextures>(CameraEffectTextures::class.java.classLoader)
                if (textures != null) {
                    texturesBuilder.params.putAll(textures.a)
                }
                content.i = CameraEffectTextures(texturesBuilder)
                content
            }
            28 -> ShareHashtag(parcel)
            else -> ShareLinkContent(parcel)
        }
    }

    /**
     * The array element type must match kind, so an array handed back for one kind holds only that
     * kind's instances.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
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
            21 -> arrayOfNulls<ProductListingScreenNavResult>(size)
            22 -> arrayOfNulls<ShareFeedContent>(size)
            23 -> arrayOfNulls<AppGroupCreationContent>(size)
            24 -> arrayOfNulls<CameraEffectArguments>(size)
            25 -> arrayOfNulls<CameraEffectTextures>(size)
            26 -> arrayOfNulls<GameRequestContent>(size)
            27 -> arrayOfNulls<ShareCameraEffectContent>(size)
            28 -> arrayOfNulls<ShareHashtag>(size)
            else -> arrayOfNulls<ShareLinkContent>(size)
        } as Array<Any?>
    }
}
